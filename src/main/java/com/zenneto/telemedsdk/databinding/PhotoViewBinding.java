/*
 * Binds the photo-view layout, a custom constraint-layout root containing a zoomable PhotoView, a
 * Button, a RelativeLayout and a transparent toolbar. inflate creates the tree from the photo-view
 * layout, optionally attaches it, and passes the root to bind. bind looks up the four children in
 * order and throws a NullPointerException naming the first one it cannot find. A returned binding
 * always has all its fields populated.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * SDK Viewbinding for the related layout
 */
public final class PhotoViewBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ACToolbarTransparenteRC toolbar;

    private PhotoViewBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull PhotoView photoView,
                             @NonNull Button button, @NonNull RelativeLayout relativeLayout,
                             @NonNull ACToolbarTransparenteRC toolbar) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent provides layout params only; attaching is a separate step that needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.photoView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress; after a break it names the missing child.
        int id;
        missingId:
        {
            // The lookup sequence is photo view, button, relative layout, toolbar; the error names
            // whichever of these is the first missing.
            id = ViewIds.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ViewIds.photoButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.photoRelativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // Example: if the first three children exist but the toolbar does not, id is
            // photoToolbar when the break runs, and the message names that resource.
            id = ViewIds.photoToolbar;
            ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast after all four lookups succeed, so a root of the wrong type throws
            // ClassCastException instead of the missing-ID exception.
            return new PhotoViewBinding((ACConstraintLayoutRC) rootView, photoView, button, relativeLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
