/*
 * Binds the item_miscompanieros row layout, whose root is a RelativeLayout holding one required
 * ACSelectPax child. inflate creates the row and calls bind, which looks up the single child and
 * throws, naming its id, if it is absent.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACSelectPax;

public final class MisCompanierosItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ACSelectPax itemSelectPax;

  private MisCompanierosItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ACSelectPax itemSelectPax) {
    this.rootView = rootView;
    this.container = container;
    this.itemSelectPax = itemSelectPax;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisCompanierosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_miscompanieros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisCompanierosItemBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, before the child
    // lookup runs.
    RelativeLayout container = (RelativeLayout) rootView;

    int id = R.id.item_select_pax;
    ACSelectPax itemSelectPax = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, a direct check replaces the labeled block used for multi-view
    // layouts.
    if (itemSelectPax == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MisCompanierosItemBinding((RelativeLayout) rootView, container, itemSelectPax);
  }
}
