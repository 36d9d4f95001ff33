/*
 * Wraps a layout rooted in an ACConstraintLayoutRC that holds two loading buttons and one link.
 * inflate builds it from the layout resource and calls bind. bind finds the three children by id
 * in order and throws a NullPointerException naming the first one absent.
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

/**
 * Binding for a layout with two loading buttons and one link.
 */
public final class TwoButtonsLinkBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * bind fills primaryButton from ViewIds.firstButton, secondaryButton from ViewIds.secondButton
   * and linkText from ViewIds.firstLink.
   */
  @NonNull
  public final LoadingButtonRC primaryButton;

  @NonNull
  public final LoadingButtonRC secondaryButton;

  @NonNull
  public final TextViewLinkRC linkText;

  private TwoButtonsLinkBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC primaryButton, @NonNull LoadingButtonRC secondaryButton,
      @NonNull TextViewLinkRC linkText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.linkText = linkText;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent. Attaching happens by
    // hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.two_buttons_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsLinkBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    missingId: {
      id = ViewIds.firstButton;
      LoadingButtonRC primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      LoadingButtonRC secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.firstLink;
      TextViewLinkRC linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Reached only if all three views exist. The cast throws ClassCastException when the root is
      // not an ACConstraintLayoutRC.
      return new TwoButtonsLinkBinding((ACConstraintLayoutRC) rootView, primaryButton,
          secondaryButton, linkText);
    }
    // id holds the failed lookup; for example, a missing link leaves ViewIds.firstLink for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
