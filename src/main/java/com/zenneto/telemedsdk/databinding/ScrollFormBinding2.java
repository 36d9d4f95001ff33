/*
 * Binds a scrolling form layout with an ACConstraintLayoutRC root, a loading action button, an
 * image, a ScrollView and two link text views. inflate creates the tree from the scrollForm layout
 * and passes it to bind. bind finds the five children in order and returns the binding only if all
 * exist; otherwise it throws with the first missing id.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ScrollFormBinding2 {
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC actionButton;

  /**
   * Looked up with the shared bannerImage id, also used by PhoneInputBinding and
   * RatingFormBinding.
   */
  public final ACImageViewRC bannerImage;

  public final ScrollView scrollView;

  public final TextViewLinkRC linkOne;

  public final TextViewLinkRC linkTwo;

  private ScrollFormBinding2(ACConstraintLayoutRC rootView,
      LoadingButtonRC actionButton, ACImageViewRC bannerImage,
      ScrollView scrollView, TextViewLinkRC linkOne,
      TextViewLinkRC linkTwo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.scrollView = scrollView;
    this.linkOne = linkOne;
    this.linkTwo = linkTwo;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * Parentless form that never attaches, so the result has no layout parameters from a container.
   */
  public static ScrollFormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached by the inflater, so the form root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding2 bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: with the action button, image and scroll view present but linkOne absent, the block
    // exits at the fourth lookup, id holds scrollLinkOne, and that resource name goes into the
    // exception.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.scrollActionButton;
      LoadingButtonRC actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.bannerImage;
      ACImageViewRC bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.formScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.scrollLinkOne;
      TextViewLinkRC linkOne = ViewBindings.findChildViewById(rootView, id);
      if (linkOne == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.scrollLinkTwo;
      TextViewLinkRC linkTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkTwo == null) {
        break missingId;
      }

      // The root must be an ACConstraintLayoutRC. This cast runs only after all five children are
      // found.
      return new ScrollFormBinding2((ACConstraintLayoutRC) rootView, actionButton, bannerImage,
          scrollView, linkOne, linkTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
