/*
 * Holds typed references to the children of one inflated item layout whose root is a FrameLayout.
 * A caller either inflates the layout through inflate, which passes the new root on to bind, or
 * hands a root inflated elsewhere straight to bind. bind resolves each child once, and the final
 * fields then stay fixed for the object's life.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * A view binding class for the layout {@code item_reimbursment_spending.xml}.
 *
 * <p>Obtain an instance through {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ItemReimbursementSpendingBinding {
  /**
   * Returned by getRoot; it is the very view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemSpendingBtnClose;

  @NonNull
  public final TextViewLinkRC itemSpendingDetail;

  @NonNull
  public final TextViewLinkRC itemSpendingType;

  private ItemReimbursementSpendingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemSpendingBtnClose, @NonNull TextViewLinkRC itemSpendingDetail,
      @NonNull TextViewLinkRC itemSpendingType) {
    this.rootView = rootView;
    this.itemSpendingBtnClose = itemSpendingBtnClose;
    this.itemSpendingDetail = itemSpendingDetail;
    this.itemSpendingType = itemSpendingType;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReimbursementSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it build layout params for that
    // parent while still returning the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_reimbursment_spending, parent, false);
    if (attachToParent) {
      // The view is attached only on request, and this branch needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReimbursementSpendingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_spending_btn_close;
      ImageView itemSpendingBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (itemSpendingBtnClose == null) {
        break missingId;
      }

      id = R.id.item_spending_detail;
      TextViewLinkRC itemSpendingDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemSpendingDetail == null) {
        break missingId;
      }

      id = R.id.item_spending_type;
      TextViewLinkRC itemSpendingType = ViewBindings.findChildViewById(rootView, id);
      if (itemSpendingType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ItemReimbursementSpendingBinding((FrameLayout) rootView, itemSpendingBtnClose,
          itemSpendingDetail, itemSpendingType);
    }
    // Entered only through a break, so id still names the first lookup that returned null, and the
    // lookups after it were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
