/*
 * Wraps a layout rooted in an ACConstraintLayoutRC and exposes a loading button, an image, a
 * scroll view and two links as typed fields. inflate inflates the layout resource and hands the
 * root to bind. bind finds the five children by id in order and throws on the first absent one.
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
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Binding for a layout with an image, a scroll view, a loading button and two links.
 */
public final class ScrollImageBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC actionButton;

  /**
   * bind fills this from the view with id ViewIds.iconImage.
   */
  @NonNull
  public final ACImageViewRC headerImage;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Filled from ViewIds.upperLink, while secondLink comes from ViewIds.lowerLink.
   */
  @NonNull
  public final TextViewLinkRC firstLink;

  @NonNull
  public final TextViewLinkRC secondLink;

  private ScrollImageBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC actionButton, @NonNull ACImageViewRC headerImage,
      @NonNull ScrollView contentScroll, @NonNull TextViewLinkRC firstLink,
      @NonNull TextViewLinkRC secondLink) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.contentScroll = contentScroll;
    this.firstLink = firstLink;
    this.secondLink = secondLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, and bind
    // must search that root. A given parent still supplies layout parameters. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.scroll_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // id carries the last attempted id out of the block for the message below.
    missingId: {
      id = ViewIds.actionButton;
      LoadingButtonRC actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ACImageViewRC headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = ViewIds.upperLink;
      TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = ViewIds.lowerLink;
      TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException for a
      // root of another class.
      return new ScrollImageBinding((ACConstraintLayoutRC) rootView, actionButton, headerImage,
          contentScroll, firstLink, secondLink);
    }
    // Example: if only the lower link is missing, four checks pass and the thrown message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
