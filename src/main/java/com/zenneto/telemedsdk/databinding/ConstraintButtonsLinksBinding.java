package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Represents the ButtonsLink constraint layout
 */
public final class ConstraintButtonsLinksBinding
{
    //Reference to the root view
    private final ConstraintLayout rootView;

    //Reference to the first button view
    public final LoadingButtonRC firstButton;

    //Reference to the second button view
    public final LoadingButtonRC secondButton;

    //Reference to the third button view
    public final LoadingButtonRC thirdButton;

    //Reference to the first link text view
    public final TextViewLinkRC firstLinkText;

    //Reference to the second link text view
    public final TextViewLinkRC secondLinkText;

    /**
     * Only bind() calls this, once all five children are found.
     */
    private ConstraintButtonsLinksBinding(ConstraintLayout rootView, LoadingButtonRC firstButton, LoadingButtonRC secondButton, LoadingButtonRC thirdButton, TextViewLinkRC firstLinkText, TextViewLinkRC secondLinkText)
    {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLinkText = firstLinkText;
        this.secondLinkText = secondLinkText;
    }

    /**
     * Binds the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ConstraintButtonsLinksBinding bind(@NonNull View rootView)
    {
        // Five lookups run in order: three buttons, then two links. Each one reassigns id, so the
        // exception names the first view that is absent.
        int id = R.id.buttons_links_first_button;
        // The cast requires this id to be a LoadingButtonRC in the layout, or ClassCastException
        // is thrown.
        LoadingButtonRC firstButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null)
        {
            id = R.id.buttons_links_second_button;
            LoadingButtonRC secondButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null)
            {
                id = R.id.buttons_links_third_button;
                LoadingButtonRC thirdButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null)
                {
                    id = R.id.buttons_links_first_link;
                    // The two link views must be TextViewLinkRC; a plain TextView here would fail
                    // the cast.
                    TextViewLinkRC firstLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                    if (firstLinkText != null)
                    {
                        id = R.id.buttons_links_second_link;
                        TextViewLinkRC secondLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                        if (secondLinkText != null)
                        {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ConstraintButtonsLinksBinding((ConstraintLayout)rootView, firstButton, secondButton, thirdButton, firstLinkText, secondLinkText);
                        }
                    }
                }
            }
        }
        // This is reached only on a failed lookup. id is that lookup's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout, optionally attaches it to the parent and binds it
     * @param inflater inflater used for the layout
     * @param parent parent view group
     * @param attachToParent whether the inflated view is added to the parent
     * @return the binding
     */
    @NonNull
    public static ConstraintButtonsLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ConstraintButtonsLinksBinding binding;
        // The layout is inflated detached so the parent's layout params apply. It is attached
        // below only when asked for.
        root = inflater.inflate(R.layout.constraint_buttons_links, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so a failure still leaves the view added to the
        // parent.
        binding = bind(root);
        return binding;
    }

    /**
     * returns the root view
     * @return the root view
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
}
