package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;

/**
 * Represents the linear two text view
 */
public final class LinearTwoTextBinding
{
    //Reference to the root view
    private final LinearLayout rootView;

    //Reference to the container view
    public final View container;

    //Variable to the title text view
    public final TextView titleText;

    //Variable to the subtitle text view
    public final TextView subtitleText;

    /**
     * Only bind() calls this, so each field holds a view that was already found in the layout.
     */
    private LinearTwoTextBinding(LinearLayout rootView, View container, TextView titleText, TextView subtitleText)
    {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Method is responsible for binding the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static LinearTwoTextBinding bind(@NonNull View rootView)
    {
        // The id variable always holds the id of the latest lookup. The error below therefore
        // names the first required view that is missing.
        int id = R.id.two_text_container;
        // findChildViewById searches the descendants of rootView for this id and returns null when
        // none matches.
        View container = ViewBindings.findChildViewById(rootView, id);
        if (container != null)
        {
            id = R.id.two_text_title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null)
            {
                id = R.id.two_text_subtitle;
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null)
                {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new LinearTwoTextBinding((LinearLayout)rootView, container, titleText, subtitleText);
                }
            }
        }
        // This is reached only after a failed lookup, so id is the missing view's id. It is
        // resolved to a resource name for a readable message.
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
    @NonNull
    public static LinearTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        LinearTwoTextBinding binding;
        // The layout is inflated with attachToParent set to false. The parent still supplies the
        // layout params, and the view is added by hand below only when it is asked for.
        root = inflater.inflate(R.layout.linear_two_text, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws after the view is already in
        // the parent.
        binding = bind(root);
        return binding;
    }

    /**
     * Method return the root view
     * @return the root view
     */
    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }
}
