/*
 * Inflates or adopts a layout whose root is an ACConstraintLayoutRC and keeps typed references to
 * its bottom navigation view and frame container. Both inflate overloads end in bind, so a view
 * tree built elsewhere can be wrapped by calling bind directly. The root view is exposed twice:
 * once through getRoot and once through contentLayout.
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
import com.zenneto.telemedsdk.utils.ACBottomNavigationViewRC;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;

/**
 * Binding for a layout with a bottom navigation bar and a frame container.
 */
public final class BottomNavigationBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACBottomNavigationViewRC bottomNavigation;

  @NonNull
  public final ACConstraintLayoutRC contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  private BottomNavigationBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACBottomNavigationViewRC bottomNavigation,
      @NonNull ACConstraintLayoutRC contentLayout, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach inflates the root on its own, so no parent supplies its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. A given parent still supplies layout parameters. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    missingId: {
      id = ViewIds.bottomNavigation;
      ACBottomNavigationViewRC bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      ACConstraintLayoutRC contentLayout = (ACConstraintLayoutRC) rootView;

      id = ViewIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new BottomNavigationBinding((ACConstraintLayoutRC) rootView, bottomNavigation,
          contentLayout, fragmentContainer);
    }
    // id still holds the lookup that failed, so the message names it. For example, a layout
    // without the fragment container passes the first check and fails with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
