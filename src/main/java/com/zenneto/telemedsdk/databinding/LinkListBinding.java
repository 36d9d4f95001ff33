/*
 * Binds the link list layout: a ConstraintLayout root holding one LoadingButtonRC and three
 * TextViewLinkRC links. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves the four children by id, in field order, and calls the private constructor only
 * when all are found. Otherwise it throws NullPointerException naming the first missing id, so
 * every instance carries all four views.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class LinkListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC submitButton;

  @NonNull
  public final TextViewLinkRC linkOne;

  @NonNull
  public final TextViewLinkRC linkTwo;

  @NonNull
  public final TextViewLinkRC linkThree;

  /**
   * The three link parameters share a type, so passing them in the wrong order compiles and
   * silently swaps which view each field refers to.
   */
  private LinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC submitButton, @NonNull TextViewLinkRC linkOne,
      @NonNull TextViewLinkRC linkTwo, @NonNull TextViewLinkRC linkThree) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.linkOne = linkOne;
    this.linkTwo = linkTwo;
    this.linkThree = linkThree;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. addView runs only when
    // asked, and it throws NullPointerException if that request comes with a null parent.
    View root = inflater.inflate(LayoutIds.link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.link_list_submit_button;
      LoadingButtonRC submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.link_list_link_one;
      TextViewLinkRC linkOne = ViewBindings.findChildViewById(rootView, id);
      if (linkOne == null) {
        break missingId;
      }

      id = ViewIds.link_list_link_two;
      TextViewLinkRC linkTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkTwo == null) {
        break missingId;
      }

      // Only the first missing view is reported. With link_list_link_two and link_list_link_three
      // both absent, the break happens at link_two, and the message names only that one.
      id = ViewIds.link_list_link_three;
      TextViewLinkRC linkThree = ViewBindings.findChildViewById(rootView, id);
      if (linkThree == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new LinkListBinding((ConstraintLayout) rootView, submitButton, linkOne, linkTwo,
          linkThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
