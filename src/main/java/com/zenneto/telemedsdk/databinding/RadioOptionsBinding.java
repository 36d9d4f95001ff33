/*
 * Wraps a form-like layout rooted in an ACConstraintLayoutRC and exposes its children as typed
 * fields: two loading buttons, a progress bar, a divider, a text input and its container, six
 * radio buttons and three links. The inflate overloads inflate the layout resource and pass its
 * root to bind. bind resolves all fifteen children by id in a fixed order before calling the
 * constructor. The first child not found stops the lookups and raises an exception naming that id,
 * so a partly built binding is never returned.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Binding for a layout with two loading buttons, a progress bar, a text input,
 * six radio buttons and three links.
 */
public final class RadioOptionsBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ACConstraintLayoutRC.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC primaryButton;

  @NonNull
  public final LoadingButtonRC secondaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ACTextInput inputField;

  @NonNull
  public final EditTextRCContainer inputContainer;

  /**
   * Each of the six options is bound on its own field; this class does no grouping of them.
   */
  @NonNull
  public final ACRadioButton optionOne;

  @NonNull
  public final ACRadioButton optionTwo;

  @NonNull
  public final ACRadioButton optionThree;

  @NonNull
  public final ACRadioButton optionFour;

  @NonNull
  public final ACRadioButton optionFive;

  @NonNull
  public final ACRadioButton optionSix;

  @NonNull
  public final TextViewLinkRC firstLink;

  @NonNull
  public final TextViewLinkRC secondLink;

  @NonNull
  public final TextViewLinkRC thirdLink;

  private RadioOptionsBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC primaryButton, @NonNull LoadingButtonRC secondaryButton,
      @NonNull ProgressBar progressBar, @NonNull View divider,
      @NonNull ACTextInput inputField, @NonNull EditTextRCContainer inputContainer,
      @NonNull ACRadioButton optionOne, @NonNull ACRadioButton optionTwo,
      @NonNull ACRadioButton optionThree, @NonNull ACRadioButton optionFour,
      @NonNull ACRadioButton optionFive, @NonNull ACRadioButton optionSix,
      @NonNull TextViewLinkRC firstLink, @NonNull TextViewLinkRC secondLink,
      @NonNull TextViewLinkRC thirdLink) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.divider = divider;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.firstLink = firstLink;
    this.secondLink = secondLink;
    this.thirdLink = thirdLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the layout root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind must search. A given parent still supplies layout parameters. Attaching is manual
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // id is set before each lookup and left unchanged on break, which is how the code after the
    // block names the missing view.
    missingId: {
      id = ViewIds.secondaryButton;
      LoadingButtonRC primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.alternateButton;
      LoadingButtonRC secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      // A found view of the wrong class fails the generic assignment with ClassCastException
      // instead of yielding null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      ACTextInput inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.inputContainer;
      EditTextRCContainer inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds.optionOne;
      // Radio options are checked one through six in order, so when several are missing only the
      // lowest-numbered one is reported.
      ACRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = ViewIds.optionTwo;
      ACRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = ViewIds.optionThree;
      ACRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = ViewIds.optionFour;
      ACRadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = ViewIds.optionFive;
      ACRadioButton optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = ViewIds.optionSix;
      ACRadioButton optionSix = ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = ViewIds.radioFirstLink;
      TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
      if (firstLink == null) {
        break missingId;
      }

      id = ViewIds.radioSecondLink;
      TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
      if (secondLink == null) {
        break missingId;
      }

      id = ViewIds.radioThirdLink;
      TextViewLinkRC thirdLink = ViewBindings.findChildViewById(rootView, id);
      if (thirdLink == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. Constructor arguments follow the field
      // order, so adding a view means extending the lookups, this call and the constructor
      // together.
      return new RadioOptionsBinding((ACConstraintLayoutRC) rootView, primaryButton, secondaryButton,
          progressBar, divider, inputField, inputContainer, optionOne, optionTwo, optionThree,
          optionFour, optionFive, optionSix, firstLink, secondLink, thirdLink);
    }
    // Example: if the fourth radio option is absent, the nine checks before it pass, id stays
    // ViewIds.optionFour, and getResourceName turns it into the name shown in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
