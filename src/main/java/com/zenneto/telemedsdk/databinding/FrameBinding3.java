/*
 * Binds a layout whose root is a FrameLayout and has no looked-up children. getRoot and the public
 * root field both return that same root object.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding3 {
  private final FrameLayout rootView;

  public final FrameLayout root;

  private FrameBinding3(FrameLayout rootView, FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so no container layout parameters are applied
   * and the null parent is never touched.
   */
  public static FrameBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrameBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.frameContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameBinding3 bind(View rootView) {
    // This binding checks for a null root explicitly, because there are no child lookups that
    // would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;

    return new FrameBinding3((FrameLayout) rootView, root);
  }
}
