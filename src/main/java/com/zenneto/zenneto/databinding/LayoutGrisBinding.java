/*
 * Binds the layout activity_layoutgris, whose root is a BetterFrameLayout, to a progress bar, a
 * plain view for the loading area, a blur frame, and the root again as container. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates, attaches only
 * on request and then calls bind, which checks each child before building the object.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.BetterFrameLayout;

public final class LayoutGrisBinding {
  @NonNull
  private final BetterFrameLayout rootView;

  @NonNull
  public final ProgressBar frghomeLoading;

  @NonNull
  public final View frghomeLoadingLayout;

  /**
   * This is the root itself, cast in bind, so container and getRoot return the same view.
   */
  @NonNull
  public final BetterFrameLayout container;

  @NonNull
  public final FrameLayout screenBlur;

  private LayoutGrisBinding(@NonNull BetterFrameLayout rootView,
      @NonNull ProgressBar frghomeLoading, @NonNull View frghomeLoadingLayout,
      @NonNull BetterFrameLayout container, @NonNull FrameLayout screenBlur) {
    this.rootView = rootView;
    this.frghomeLoading = frghomeLoading;
    this.frghomeLoadingLayout = frghomeLoadingLayout;
    this.container = container;
    this.screenBlur = screenBlur;
  }

  @NonNull
  public BetterFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the result is a detached tree that the caller must add to
    // a hierarchy or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layoutgris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrisBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.frghome_loading;
      ProgressBar frghomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (frghomeLoading == null) {
        break missingId;
      }

      id = R.id.frghome_loading_layout;
      View frghomeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (frghomeLoadingLayout == null) {
        break missingId;
      }

      // The root cast happens after the two loading lookups, so a missing loading view is reported
      // before a root of the wrong type could raise ClassCastException.
      BetterFrameLayout container = (BetterFrameLayout) rootView;

      id = R.id.screen_blur;
      FrameLayout screenBlur = ViewBindings.findChildViewById(rootView, id);
      if (screenBlur == null) {
        break missingId;
      }

      return new LayoutGrisBinding((BetterFrameLayout) rootView, frghomeLoading,
          frghomeLoadingLayout, container, screenBlur);
    }
    // If only the blur frame is missing, id is still R.id.screen_blur, and the message ends with
    // ":id/screen_blur".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
