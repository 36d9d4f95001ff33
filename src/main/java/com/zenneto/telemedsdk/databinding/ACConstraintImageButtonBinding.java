package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;

/**
 * Represents the ImageButton ConstraintLayout view
 */
public final class ACConstraintImageButtonBinding
{
    //Reference to the root view
    private final ACConstraintLayoutRC rootView;

    //Reference to content layout view
    public final ACConstraintLayoutRC contentLayout;

    //Reference to close button view
    public final AppCompatImageButton closeButton;

    //Reference to title text view
    public final TextView titleText;

    /**
     * rootView and contentLayout receive the same object from bind().
     */
    private ACConstraintImageButtonBinding(ACConstraintLayoutRC rootView, ACConstraintLayoutRC contentLayout, AppCompatImageButton closeButton, TextView titleText)
    {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
    }

    /**
     * Binds the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ACConstraintImageButtonBinding bind(@NonNull View rootView)
    {
        // The root view is also the content layout
        ACConstraintLayoutRC contentLayout = (ACConstraintLayoutRC)rootView;
        // The root cast above runs before any lookup, so a root that is not an
        // ACConstraintLayoutRC throws ClassCastException instead of the missing-view error.
        int id = R.id.image_button_close;
        AppCompatImageButton closeButton = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null)
        {
            id = R.id.image_button_title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null)
            {
                // The same root object fills both the rootView and contentLayout fields.
                return new ACConstraintImageButtonBinding(contentLayout, contentLayout, closeButton, titleText);
            }
        }
        // id names the first missing child, either the close button or the title.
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
    public static ACConstraintImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ACConstraintImageButtonBinding binding;
        // The layout is inflated detached so the parent's layout params apply. It is attached only
        // when asked for.
        root = inflater.inflate(R.layout.ac_constraint_image_button, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // A missing child throws here even after the view has been attached.
        binding = bind(root);
        return binding;
    }
}
