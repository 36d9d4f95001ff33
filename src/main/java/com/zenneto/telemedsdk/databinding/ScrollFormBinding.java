/*
 * Wraps a layout rooted in an ACConstraintLayoutRC that exposes a confirm loading button, an
 * ACFormRC form, a scroll view, an ACToolbarTransparenteRC toolbar and a footer link. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves the five
 * children in order and builds the binding only when all are present.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Binding for a layout with a form inside a scroll view, a toolbar, a loading button and a link.
 */
public final class ScrollFormBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC confirmButton;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ACToolbarTransparenteRC toolbar;

  @NonNull
  public final TextViewLinkRC footerLink;

  private ScrollFormBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC confirmButton, @NonNull ACFormRC form,
      @NonNull ScrollView scrollView, @NonNull ACToolbarTransparenteRC toolbar,
      @NonNull TextViewLinkRC footerLink) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.form = form;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.footerLink = footerLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of the parent, so bind
    // searches the right tree. A given parent still supplies layout parameters. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind for the error message.
    missingId: {
      id = ViewIds.confirmButton;
      LoadingButtonRC confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.form;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException.
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.footerLink;
      TextViewLinkRC footerLink = ViewBindings.findChildViewById(rootView, id);
      if (footerLink == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not an
      // ACConstraintLayoutRC.
      return new ScrollFormBinding((ACConstraintLayoutRC) rootView, confirmButton, form, scrollView,
          toolbar, footerLink);
    }
    // Example: with the toolbar missing, the button, form and scroll view checks pass and the
    // message carries the toolbar id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
