/*
 * Wraps a layout rooted in an ACConstraintLayoutRC and gives typed access to its submit loading
 * button, two dividers, two images and four link texts. inflate builds the view tree from the
 * layout resource and hands its root to bind; bind alone can wrap a tree that already exists.
 * Lookups run in a fixed order and stop at the first absent view, which is reported by its
 * resource name.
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
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Binding for a layout with a loading button, two dividers, two images and several links.
 */
public final class ButtonsImageLinksBinding {
  /**
   * Kept private and returned by getRoot. It is the same view passed to bind, cast to
   * ACConstraintLayoutRC.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC submitButton;

  @NonNull
  public final TextViewLinkRC termsLink;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ACImageViewRC logoImage;

  @NonNull
  public final ACImageViewRC iconImage;

  @NonNull
  public final TextViewLinkRC helpLink;

  @NonNull
  public final TextViewLinkRC forgotLink;

  @NonNull
  public final TextViewLinkRC signUpLink;

  private ButtonsImageLinksBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC submitButton, @NonNull TextViewLinkRC termsLink,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ACImageViewRC logoImage,
      @NonNull ACImageViewRC iconImage, @NonNull TextViewLinkRC helpLink,
      @NonNull TextViewLinkRC forgotLink, @NonNull TextViewLinkRC signUpLink) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.termsLink = termsLink;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.helpLink = helpLink;
    this.forgotLink = forgotLink;
    this.signUpLink = signUpLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsImageLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent, so bind can search
    // it. A given parent still supplies layout parameters. The manual addView below means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.buttons_image_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsImageLinksBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup returned null.
    missingId: {
      id = ViewIds.submitButton;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // this assignment with a ClassCastException rather than returning null.
      LoadingButtonRC submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.termsLink;
      TextViewLinkRC termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = ViewIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ACImageViewRC logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ACImageViewRC iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.helpLink;
      TextViewLinkRC helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = ViewIds.forgotLink;
      TextViewLinkRC forgotLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotLink == null) {
        break missingId;
      }

      id = ViewIds.signUpLink;
      TextViewLinkRC signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not an ACConstraintLayoutRC.
      return new ButtonsImageLinksBinding((ACConstraintLayoutRC) rootView, submitButton, termsLink,
          firstDivider, secondDivider, logoImage, iconImage, helpLink, forgotLink, signUpLink);
    }
    // Example: if every view but the help link is present, the first six checks pass and id ends
    // at ViewIds.helpLink, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
