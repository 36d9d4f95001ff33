/*
 * Holds typed references to the confirmation layout's root and its three required children, so
 * callers can use them without repeated lookups. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up each child by id and constructs the holder only
 * when all three are found. If one is missing, it throws and names the first missing id. The
 * constructor is private, so bind is the only way to get an instance, and every instance holds all
 * three views.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ConfirmationBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC primaryButton;

  @NonNull
  public final TextViewLinkRC linkOne;

  @NonNull
  public final TextViewLinkRC linkTwo;

  private ConfirmationBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC primaryButton, @NonNull TextViewLinkRC linkOne,
      @NonNull TextViewLinkRC linkTwo) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.linkOne = linkOne;
    this.linkTwo = linkTwo;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attachment
    // happens below only when asked, so attachToParent set to true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(LayoutIds.confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.confirmation_primary_button;
      LoadingButtonRC primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.confirmation_link_one;
      TextViewLinkRC linkOne = ViewBindings.findChildViewById(rootView, id);
      if (linkOne == null) {
        break missingId;
      }

      id = ViewIds.confirmation_link_two;
      TextViewLinkRC linkTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkTwo == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be an ACConstraintLayoutRC. Any other view
      // type throws ClassCastException here, and only after all three lookups have passed.
      return new ConfirmationBinding((ACConstraintLayoutRC) rootView, primaryButton, linkOne,
          linkTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
