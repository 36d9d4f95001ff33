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
 * Represents the loading buttons constraint layout
 */
public final class ConstraintLoadingButtonsBinding
{
    //Reference to the root view
    private final ConstraintLayout rootView;

    //Reference to the primary loading button view
    public final LoadingButtonRC primaryButton;

    //Reference to the secondary loading button view
    public final LoadingButtonRC secondaryButton;

    //Reference to the link text view
    public final TextViewLinkRC linkText;

    /**
     * Only bind() calls this, once every required child has been found.
     */
    private ConstraintLoadingButtonsBinding(ConstraintLayout rootView, LoadingButtonRC primaryButton, LoadingButtonRC secondaryButton, TextViewLinkRC linkText)
    {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.linkText = linkText;
    }

    /**
     * Method is responsible for binding the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ConstraintLoadingButtonsBinding bind(@NonNull View rootView)
    {
        // Lookups run in order: primary button, secondary button, link text. When the error fires,
        // id names the first of these that is missing.
        int id = R.id.loading_primary_button;
        // The cast assumes the view with this id is a LoadingButtonRC. Any other widget type
        // throws ClassCastException.
        LoadingButtonRC primaryButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null)
        {
            id = R.id.loading_secondary_button;
            LoadingButtonRC secondaryButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null)
            {
                id = R.id.loading_link_text;
                TextViewLinkRC linkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                if (linkText != null)
                {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ConstraintLoadingButtonsBinding((ConstraintLayout)rootView, primaryButton, secondaryButton, linkText);
                }
            }
        }
        // id still holds the failed lookup's id here, so the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Method inflates the layout, optionally attaches it to the parent and binds it
     * @param inflater inflater used for the layout
     * @param parent parent view group
     * @param attachToParent whether the inflated view is added to the parent
     * @return the binding
     */
    public static ConstraintLoadingButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ConstraintLoadingButtonsBinding binding;
        // The layout is inflated without attaching so the parent's layout params apply. The view
        // is attached below only when attachToParent is true.
        root = inflater.inflate(R.layout.constraint_loading_buttons, parent, false);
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
     * Method return the root view
     * @return the root view
     */
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
}
