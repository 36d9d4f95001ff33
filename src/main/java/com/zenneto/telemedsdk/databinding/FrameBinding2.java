/*
 * Gives typed access to a layout whose root is an ACConstraintLayoutRC holding one frame
 * container. Both inflate overloads end in bind, which checks that the container exists before
 * building the binding.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;

/**
 * Binding for a layout holding a single frame container.
 */
public final class FrameBinding2 {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private FrameBinding2(@NonNull ACConstraintLayoutRC rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. Adding to the parent is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.frame2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding2 bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one ends in an exception.
    int id;
    missingId: {
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not an
      // ACConstraintLayoutRC.
      return new FrameBinding2((ACConstraintLayoutRC) rootView, contentFrame);
    }
    // id is the container's id here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
