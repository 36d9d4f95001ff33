/*
 * Binds the header toolbar layout under a ConstraintLayout root. Its children are back and menu
 * images, a RelativeLayout header, a ToolbarTransparente and a divider. inflate creates the tree
 * from the toolbarHeader layout and hands it to bind. bind resolves the five children in order and
 * throws on the first missing one.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ToolbarTransparente;

public final class ToolbarBinding {
  private final ConstraintLayout rootView;

  public final ImageView backImage;

  public final ImageView menuImage;

  public final RelativeLayout headerLayout;

  /**
   * Uses the generic toolbar id, the same id that SearchListBinding binds as an
   * ACToolbarTransparenteRC.
   */
  public final ToolbarTransparente toolbar;

  /**
   * Typed as a plain View, so the lookup succeeds for any widget with the toolbarDivider id.
   */
  public final View divider;

  private ToolbarBinding(ConstraintLayout rootView, ImageView backImage,
      ImageView menuImage, RelativeLayout headerLayout, ToolbarTransparente toolbar,
      View divider) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the view to parent afterwards, so bind gets the header
   * root. parent must be non-null when attachToParent is true.
   */
  public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.toolbarHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if the images and header layout are present but the toolbar is missing, control
    // leaves the block at the fourth lookup and the message names the toolbar resource.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.toolbar;
      ToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.toolbarDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five children are found.
      return new ToolbarBinding((ConstraintLayout) rootView, backImage, menuImage, headerLayout,
          toolbar, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
