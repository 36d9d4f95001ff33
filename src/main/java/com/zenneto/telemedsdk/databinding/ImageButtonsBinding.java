/*
 * Binds the image-buttons layout, a custom constraint-layout root holding a loading button, two
 * link text views and an image view. inflate creates the tree and passes the root to bind. bind
 * looks up the four children in a fixed order and stops at the first one it cannot find. In that
 * case it throws a NullPointerException with that child's resource name; otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * SDK Viewbinding for the related layout
 */
public final class ImageButtonsBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final LoadingButtonRC loadingButton;
    @NonNull
    public final TextViewLinkRC textViewLink1;
    @NonNull
    public final TextViewLinkRC textViewLink2;
    @NonNull
    public final ACImageViewRC imageView;

    private ImageButtonsBinding(@NonNull ACConstraintLayoutRC rootView,
                                @NonNull LoadingButtonRC loadingButton,
                                @NonNull TextViewLinkRC textViewLink1, @NonNull TextViewLinkRC textViewLink2,
                                @NonNull ACImageViewRC imageView) {
        this.rootView = rootView;
        this.loadingButton = loadingButton;
        this.textViewLink1 = textViewLink1;
        this.textViewLink2 = textViewLink2;
        this.imageView = imageView;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view: no parent means no parent-derived layout params and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params; when attachToParent is true it must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(LayoutIds.imageButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageButtonsBinding bind(@NonNull View rootView) {

        // id is updated before each lookup, so at any break it holds the ID of the view that
        // failed.
        int id;
        missingId:
        {
            // Lookups run in this fixed order; only the first missing view is reported, even if
            // later ones are missing too.
            id = ViewIds.imageButtonsLoadingButton;
            LoadingButtonRC loadingButton = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton == null) {
                break missingId;
            }

            id = ViewIds.imageButtonsTextViewLink1;
            TextViewLinkRC textViewLink1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink1 == null) {
                break missingId;
            }

            // Example: if the loading button and first link are found but this lookup returns
            // null, id equals imageButtonsTextViewLink2 and the exception names that resource.
            id = ViewIds.imageButtonsTextViewLink2;
            TextViewLinkRC textViewLink2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink2 == null) {
                break missingId;
            }

            id = ViewIds.imageButtonsImageView;
            ACImageViewRC imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of the wrong type
            // throws ClassCastException rather than the missing-ID exception.
            return new ImageButtonsBinding((ACConstraintLayoutRC) rootView, loadingButton, textViewLink1,
                    textViewLink2, imageView);
        }
        // Reached only through a break, which is why id is always assigned at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
