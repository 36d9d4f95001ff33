/*
 * Binds the frame-root layout: a ConstraintLayout root that holds one FrameLayout exposed as
 * container. inflate builds the view, optionally attaches it to a parent and delegates to bind.
 * bind looks up the single required child and throws a NullPointerException naming its resource
 * when it is missing. With only one lookup, the error path refers to the container constant
 * directly and does not keep a running ID.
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
public final class FrameRootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameRootBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is given only for layout params; attaching is a separate step, so
        // attachToParent true with a null parent would fail on addView.
        View root = inflater.inflate(LayoutIds.frameRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {

        missingId:
        {
            // Scoped to the block because it is the only ID checked; the error path below repeats
            // the constant instead of reading this variable.
            int id = ViewIds.frameRootContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only once the container exists, so a root of
            // another type throws ClassCastException here.
            return new FrameRootBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(ViewIds.frameRootContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
