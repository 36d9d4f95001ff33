/*
 * Wraps a layout rooted in an ACConstraintLayoutRC that holds two loading buttons and two links.
 * Both inflate overloads inflate the layout resource and pass its root to bind, which looks up the
 * four children by id in a fixed order; bind can also wrap an existing view tree. A missing child
 * stops the lookups and raises an exception naming it.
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
 * Binding for a layout with two loading buttons and two links.
 */
public final class TwoButtonsLinksBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC primaryButton;

  @NonNull
  public final LoadingButtonRC secondaryButton;

  @NonNull
  public final TextViewLinkRC firstLink;

  @NonNull
  public final TextViewLinkRC secondLink;

  private TwoButtonsLinksBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC primaryButton, @NonNull LoadingButtonRC secondaryButton,
      @NonNull TextViewLinkRC firstLink, @NonNull TextViewLinkRC secondLink) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstLink = firstLink;
    this.secondLink = secondLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonsLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. Attaching
    // is manual below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.two_buttons_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsLinksBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      LoadingButtonRC primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      // A view under this id of a class other than LoadingButtonRC fails the generic assignment
      // with ClassCastException.
      LoadingButtonRC secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.firstLink;
      TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = ViewIds.secondLink;
      TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root cast throws ClassCastException for a
      // root of another class.
      return new TwoButtonsLinksBinding((ACConstraintLayoutRC) rootView, primaryButton,
          secondaryButton, firstLink, secondLink);
    }
    // Example: if only the second link is missing, three checks pass and the message carries the
    // resource name of ViewIds.secondLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
