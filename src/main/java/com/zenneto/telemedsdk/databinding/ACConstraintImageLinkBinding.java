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
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Represents the ImageLink ConstraintLayout view
 */
public final class ACConstraintImageLinkBinding
{
    //Reference to the root view
    private final ACConstraintLayoutRC rootView;

    //Reference to the content layout view
    public final ACConstraintLayoutRC contentLayout;

    //Reference to the close button view
    public final AppCompatImageButton closeButton;

    //Reference to the title text view
    public final TextView titleText;

    //Reference to the image view
    public final ACImageViewRC imageView;

    //Reference to the link text view
    public final TextViewLinkRC linkText;

    /**
     * rootView and contentLayout are the same object, as passed by bind().
     */
    private ACConstraintImageLinkBinding(ACConstraintLayoutRC rootView, ACConstraintLayoutRC contentLayout, AppCompatImageButton closeButton, TextView titleText, ACImageViewRC imageView, TextViewLinkRC linkText)
    {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.linkText = linkText;
    }

    /**
     * Binds the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ACConstraintImageLinkBinding bind(@NonNull View rootView)
    {
        // The root view is also the content layout
        ACConstraintLayoutRC contentLayout = (ACConstraintLayoutRC)rootView;
        // The root is cast before any lookup, so a root of the wrong type throws
        // ClassCastException first. Lookups then run in order: close, title, image, link.
        int id = R.id.image_link_close;
        AppCompatImageButton closeButton = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null)
        {
            id = R.id.image_link_title;
            TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (titleText != null)
            {
                id = R.id.image_link_image;
                // The view with this id must be an ACImageViewRC, or the cast throws
                // ClassCastException.
                ACImageViewRC imageView = (ACImageViewRC)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null)
                {
                    id = R.id.image_link_link_text;
                    TextViewLinkRC linkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                    if (linkText != null)
                    {
                        // The same root object fills both the rootView and contentLayout fields.
                        return new ACConstraintImageLinkBinding(contentLayout, contentLayout, closeButton, titleText, imageView, linkText);
                    }
                }
            }
        }
        // id holds the first failed lookup, so the message names that view.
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
    public static ACConstraintImageLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ACConstraintImageLinkBinding binding;
        // The layout is inflated detached so the parent's layout params apply. It is attached only
        // when asked for.
        root = inflater.inflate(R.layout.ac_constraint_image_link, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // A missing child throws here even after the view has been attached.
        binding = bind(root);
        return binding;
    }
}
