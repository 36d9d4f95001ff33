/*
 * Wraps the frame layout, whose root FrameLayout is also exposed as container. inflate builds the
 * view, optionally attaches it, and passes it to bind; bind looks up no children and only casts
 * the root, so a missing ID can never make it fail.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.telemedsdk.LayoutIds;

/**
 * SDK Viewbinding for the related layout
 */
public final class FrameBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Binds a detached view: with no parent, the inflater gives the root no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent is passed only so it can supply layout params; attaching happens separately
        // below, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and rootView end up as the same object; a root that is not a FrameLayout fails
        // here with ClassCastException.
        FrameLayout container = (FrameLayout) rootView;
        return new FrameBinding((FrameLayout) rootView, container);
    }
}
