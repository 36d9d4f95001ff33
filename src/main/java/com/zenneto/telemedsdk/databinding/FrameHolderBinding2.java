/*
 * Binds the second frame-holder layout, a ConstraintLayout root with a single FrameLayout child
 * exposed as container. It follows the same path as the first holder binding but uses its own
 * layout and container IDs. inflate creates the tree, optionally attaches it, and calls bind. bind
 * either returns a binding with both fields set or throws a NullPointerException naming the
 * missing ID.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;

/**
 * SDK Viewbinding for the related layout
 */
public final class FrameHolderBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameHolderBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameHolderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameHolderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it afterwards when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.frameHolder2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameHolderBinding2 bind(@NonNull View rootView) {

        // Declared outside the labeled block so the code after it can still read which ID failed.
        int id;
        missingId:
        {
            id = ViewIds.frameHolder2Container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                // Leaves the labeled block and skips the return, falling through to the error path
                // below.
                break missingId;
            }

            return new FrameHolderBinding2((ConstraintLayout) rootView, container);
        }
        // Turns the numeric ID into its resource name so the exception message is readable rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
