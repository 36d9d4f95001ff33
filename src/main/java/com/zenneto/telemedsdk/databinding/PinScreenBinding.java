/*
 * Binds the PIN screen layout. It has an ACConstraintLayoutRC root with two LoadingButtonRC
 * buttons, four TextViewLinkRC links, a PinView from an imported widget library and an
 * ACToolbarTransparenteRC toolbar. inflate builds the tree from the layout resource and hands it
 * to bind. bind resolves the eight children by id in field order and calls the private constructor
 * only after all are found. On the first missing id it throws NullPointerException carrying that
 * id's resource name, so an instance never holds a null view.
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
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.chaos.view.PinView;

public final class PinScreenBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC primaryButton;

  @NonNull
  public final LoadingButtonRC secondaryButton;

  @NonNull
  public final TextViewLinkRC linkOne;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final ACToolbarTransparenteRC toolbar;

  @NonNull
  public final TextViewLinkRC linkTwo;

  @NonNull
  public final TextViewLinkRC linkThree;

  @NonNull
  public final TextViewLinkRC linkFour;

  /**
   * The link parameters are not contiguous: linkOne sits between the buttons and pinView, and
   * linkTwo to linkFour come after toolbar. Same-typed arguments swapped here, or between the two
   * buttons, compile silently.
   */
  private PinScreenBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC primaryButton, @NonNull LoadingButtonRC secondaryButton,
      @NonNull TextViewLinkRC linkOne, @NonNull PinView pinView,
      @NonNull ACToolbarTransparenteRC toolbar, @NonNull TextViewLinkRC linkTwo,
      @NonNull TextViewLinkRC linkThree, @NonNull TextViewLinkRC linkFour) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.linkOne = linkOne;
    this.pinView = pinView;
    this.toolbar = toolbar;
    this.linkTwo = linkTwo;
    this.linkThree = linkThree;
    this.linkFour = linkFour;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attachment is left to
    // the branch below.
    View root = inflater.inflate(LayoutIds.pin_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException,
      // so a parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinScreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Only the first missing view is reported. If pin_view and pin_link_four are both absent, id
      // still holds pin_view at the break, and the message names that one.
      id = ViewIds.pin_primary_button;
      LoadingButtonRC primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.pin_secondary_button;
      LoadingButtonRC secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.pin_link_one;
      TextViewLinkRC linkOne = ViewBindings.findChildViewById(rootView, id);
      if (linkOne == null) {
        break missingId;
      }

      id = ViewIds.pin_view;
      // The PinView type comes from the imported library. A view with this id but of another class
      // fails here with ClassCastException rather than returning null.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = ViewIds.pin_toolbar;
      ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.pin_link_two;
      TextViewLinkRC linkTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkTwo == null) {
        break missingId;
      }

      id = ViewIds.pin_link_three;
      TextViewLinkRC linkThree = ViewBindings.findChildViewById(rootView, id);
      if (linkThree == null) {
        break missingId;
      }

      id = ViewIds.pin_link_four;
      TextViewLinkRC linkFour = ViewBindings.findChildViewById(rootView, id);
      if (linkFour == null) {
        break missingId;
      }

      // The view given to bind must itself be an ACConstraintLayoutRC, or this cast throws
      // ClassCastException after every child lookup has passed.
      return new PinScreenBinding((ACConstraintLayoutRC) rootView, primaryButton, secondaryButton,
          linkOne, pinView, toolbar, linkTwo, linkThree, linkFour);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
