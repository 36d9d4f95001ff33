package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Represents the relative check box view
 */
public final class RelativeCheckBoxBinding
{
    //Reference to the root view
    private final RelativeLayout rootView;

    //Reference to the check box view
    public final CheckBox checkBox;

    //Reference to the first link text view
    public final TextViewLinkRC firstLinkText;

    //Reference to the second link text view
    public final TextViewLinkRC secondLinkText;

    /**
     * Only bind() calls this, after all three children have been found.
     */
    private RelativeCheckBoxBinding(RelativeLayout rootView, CheckBox checkBox, TextViewLinkRC firstLinkText, TextViewLinkRC secondLinkText)
    {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstLinkText = firstLinkText;
        this.secondLinkText = secondLinkText;
    }

    /**
     * Binds the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static RelativeCheckBoxBinding bind(@NonNull View rootView)
    {
        // Lookups run in order: check box, first link, second link. The first one missing decides
        // the id in the error message.
        int id = R.id.check_box;
        CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null)
        {
            id = R.id.check_box_first_link;
            TextViewLinkRC firstLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
            if (firstLinkText != null)
            {
                id = R.id.check_box_second_link;
                TextViewLinkRC secondLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                if (secondLinkText != null)
                {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new RelativeCheckBoxBinding((RelativeLayout)rootView, checkBox, firstLinkText, secondLinkText);
                }
            }
        }
        // id holds the id of the lookup that returned null.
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
    public static RelativeCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        RelativeCheckBoxBinding binding;
        // The layout is inflated detached so the parent's layout params apply. It is added below
        // only on request.
        root = inflater.inflate(R.layout.relative_check_box, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // A missing child throws here even after the view has been added to the parent.
        binding = bind(root);
        return binding;
    }
}
