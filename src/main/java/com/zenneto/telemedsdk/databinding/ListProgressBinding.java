/*
 * Holds typed references for the list-with-progress layout: a LinearLayout root with a
 * RecyclerView, a ProgressBar, a toolbar and a link text view. inflate creates the tree from the
 * listProgress layout and passes it to bind. bind looks up the four children in order and builds
 * the binding only when all of them are present.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ListProgressBinding {
  private final LinearLayout rootView;

  public final RecyclerView itemList;

  public final ProgressBar progressBar;

  public final ACToolbarTransparenteRC toolbar;

  public final TextViewLinkRC linkText;

  private ListProgressBinding(LinearLayout rootView, RecyclerView itemList,
      ProgressBar progressBar, ACToolbarTransparenteRC toolbar,
      TextViewLinkRC linkText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.linkText = linkText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. attachToParent is false, so addView is never called on the
   * null parent.
   */
  public static ListProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens below, so the inflated root reaches
    // bind, not the parent.
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.listProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListProgressBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if itemList and progressBar are present but the toolbar is missing, the block is
    // left after the third lookup and the error names the progressToolbar resource.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.progressItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.listProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.progressToolbar;
      ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.progressLinkText;
      TextViewLinkRC linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ListProgressBinding((LinearLayout) rootView, itemList, progressBar, toolbar,
          linkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
