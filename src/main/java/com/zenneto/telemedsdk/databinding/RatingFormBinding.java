/*
 * Binds the rating form layout. Its root is a CoordinatorLayout holding an action button, a text
 * input, an image, a RatingBar, a content container and four link text views. inflate builds the
 * tree from the ratingForm layout and hands it to bind. bind resolves the children in order and
 * throws on the first one missing. coordinatorLayout is not looked up at all: it is the root view
 * itself, so it and getRoot return the same object.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class RatingFormBinding {
  private final CoordinatorLayout rootView;

  public final LoadingButtonRC actionButton;

  public final ACTextInput searchInput;

  /**
   * Shares the bannerImage id with PhoneInputBinding and ScrollFormBinding2.
   */
  public final ACImageViewRC bannerImage;

  public final RatingBar ratingBar;

  /**
   * Same object as rootView. It is exposed as a public field so callers can reach the root without
   * calling getRoot.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ACConstraintLayoutRC contentView;

  public final TextViewLinkRC firstLink;

  public final TextViewLinkRC secondLink;

  public final TextViewLinkRC thirdLink;

  public final TextViewLinkRC fourthLink;

  private RatingFormBinding(CoordinatorLayout rootView, LoadingButtonRC actionButton,
      ACTextInput searchInput, ACImageViewRC bannerImage, RatingBar ratingBar,
      CoordinatorLayout coordinatorLayout, ACConstraintLayoutRC contentView,
      TextViewLinkRC firstLink, TextViewLinkRC secondLink,
      TextViewLinkRC thirdLink, TextViewLinkRC fourthLink) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.searchInput = searchInput;
    this.bannerImage = bannerImage;
    this.ratingBar = ratingBar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentView = contentView;
    this.firstLink = firstLink;
    this.secondLink = secondLink;
    this.thirdLink = thirdLink;
    this.fourthLink = fourthLink;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the null parent is never passed to addView.
   */
  public static RatingFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Attaching is done after inflation, so bind
   * receives the form's own root.
   */
  public static RatingFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.ratingForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingFormBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if the action button, input and image are found but the RatingBar is missing, the
    // block exits at the fourth lookup and the message names ratingBar.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.ratingActionButton;
      LoadingButtonRC actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingInput;
      ACTextInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.bannerImage;
      ACImageViewRC bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast happens here, before the content and link lookups. A root that is not a
      // CoordinatorLayout throws ClassCastException at this point, even if later children are also
      // missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The content area is an ACConstraintLayoutRC nested below the coordinator root, not the
      // root itself.
      id = com.zenneto.telemedsdk.ViewIds.ratingContent;
      ACConstraintLayoutRC contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingFirstLink;
      TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingSecondLink;
      TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingThirdLink;
      TextViewLinkRC thirdLink = ViewBindings.findChildViewById(rootView, id);
      if (thirdLink == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.ratingFourthLink;
      TextViewLinkRC fourthLink = ViewBindings.findChildViewById(rootView, id);
      if (fourthLink == null) {
        break missingId;
      }

      // rootView passed the same cast above, so this cast cannot fail at this point.
      return new RatingFormBinding((CoordinatorLayout) rootView, actionButton, searchInput,
          bannerImage, ratingBar, coordinatorLayout, contentView, firstLink, secondLink, thirdLink,
          fourthLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
