/*
 * Binds the search list layout under a ConstraintLayout root. Its children are back and clear
 * image buttons, a text field, a result RecyclerView, a LinearLayout for the empty state and a
 * toolbar. inflate builds the tree from the searchList layout and passes it to bind. bind resolves
 * the six children in order. It returns the binding only when all are found, and otherwise throws
 * naming the first id it could not resolve.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;

public final class SearchListBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ImageButton clearButton;

  public final EditText searchText;

  public final RecyclerView itemList;

  public final LinearLayout emptyLayout;

  /**
   * Looked up with the generic ViewIds.toolbar id, which ToolbarBinding also uses but expects to
   * hold a ToolbarTransparente instead.
   */
  public final ACToolbarTransparenteRC toolbar;

  private SearchListBinding(ConstraintLayout rootView, ImageButton backButton,
      ImageButton clearButton, EditText searchText, RecyclerView itemList,
      LinearLayout emptyLayout, ACToolbarTransparenteRC toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchText = searchText;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. With false, parent only supplies layout
   * parameters for the inflated root.
   */
  public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchListBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if backButton is found but clearButton is not, the block exits after the second
    // lookup and the message names searchClearButton, even when later views are also absent.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.searchBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.searchClearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.searchResultList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.searchEmptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.toolbar;
      ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // already succeeded.
      return new SearchListBinding((ConstraintLayout) rootView, backButton, clearButton, searchText,
          itemList, emptyLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
