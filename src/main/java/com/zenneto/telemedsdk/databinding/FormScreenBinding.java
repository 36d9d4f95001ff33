/*
 * Wraps the form screen layout, whose root is a ScrollView, in an object with one typed field per
 * required child. There are twenty-three children, among them a container, loading buttons, a
 * guideline, text and image views, two radio buttons and an input field with its container. Either
 * inflate overload produces the view tree and forwards it to bind. bind resolves the children by
 * id in order and builds the instance only after all succeed. On the first absent id it throws
 * NullPointerException naming that resource, so a partly filled object is never returned.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.zenneto.telemedsdk.utils.TextViewRC;

public final class FormScreenBinding {
  /**
   * Private and reached through getRoot. The ScrollView type is fixed by the cast at the end of
   * bind, not by anything in the layout lookups.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LoadingButtonRC submitButton;

  /**
   * The guideline is required like any other child, so a layout without it fails bind even though
   * a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextViewLinkRC linkView;

  /**
   * rootLayout is a descendant found by id and is a different object from rootView. Despite its
   * name, getRoot never returns it.
   */
  @NonNull
  public final ACConstraintLayoutRC rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextViewRC titleText;

  @NonNull
  public final TextViewRC subtitleText;

  @NonNull
  public final TextViewRC labelText;

  /**
   * The six icon fields share one type and differ only by the id each was resolved from, so
   * nothing here ties them to an on-screen order.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final LoadingButtonRC actionButtonOne;

  @NonNull
  public final LoadingButtonRC actionButtonTwo;

  @NonNull
  public final ACRadioButton radioOne;

  @NonNull
  public final ACRadioButton radioTwo;

  @NonNull
  public final ACTextInput inputField;

  @NonNull
  public final EditTextRCContainer inputContainer;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final TextViewRC footerText;

  /**
   * Only bind calls this, after all twenty-three lookups succeed. Argument order must match the
   * field assignments, because many parameters share a type (six ImageViews, four TextViewRC,
   * three LoadingButtonRC, two radio buttons, two LinearLayoutCompat), and a swap compiles without
   * warning.
   */
  private FormScreenBinding(@NonNull ScrollView rootView, @NonNull LinearLayoutCompat container,
      @NonNull LoadingButtonRC submitButton, @NonNull Guideline guideline,
      @NonNull TextViewLinkRC linkView, @NonNull ACConstraintLayoutRC rootLayout,
      @NonNull ImageView logoImage, @NonNull TextViewRC titleText,
      @NonNull TextViewRC subtitleText, @NonNull TextViewRC labelText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageView iconSix,
      @NonNull LoadingButtonRC actionButtonOne, @NonNull LoadingButtonRC actionButtonTwo,
      @NonNull ACRadioButton radioOne, @NonNull ACRadioButton radioTwo,
      @NonNull ACTextInput inputField, @NonNull EditTextRCContainer inputContainer,
      @NonNull LinearLayoutCompat footerLayout, @NonNull TextViewRC footerText) {
    this.rootView = rootView;
    this.container = container;
    this.submitButton = submitButton;
    this.guideline = guideline;
    this.linkView = linkView;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.actionButtonOne = actionButtonOne;
    this.actionButtonTwo = actionButtonTwo;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout parameters from any parent and
    // stays detached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attachment is
    // done separately just below.
    View root = inflater.inflate(LayoutIds.form_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException,
      // so a parent is required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the current one when a break occurs. If
      // form_logo_image and form_footer_text are both absent, the message names form_logo_image,
      // and the later lookups never run.
      id = ViewIds.form_container;
      // findChildViewById searches below the root and returns null when nothing has the id. A view
      // with the id but of another class fails with ClassCastException at this assignment instead.
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.form_submit_button;
      LoadingButtonRC submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.form_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.form_link_view;
      TextViewLinkRC linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = ViewIds.form_root_layout;
      ACConstraintLayoutRC rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.form_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.form_title_text;
      TextViewRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.form_subtitle_text;
      TextViewRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.form_label_text;
      TextViewRC labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.form_icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.form_icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.form_icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.form_icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.form_icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = ViewIds.form_icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = ViewIds.form_action_button_one;
      LoadingButtonRC actionButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonOne == null) {
        break missingId;
      }

      id = ViewIds.form_action_button_two;
      LoadingButtonRC actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      id = ViewIds.form_radio_one;
      ACRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ViewIds.form_radio_two;
      ACRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = ViewIds.form_input_field;
      // inputField and inputContainer are resolved independently from the root. This code does not
      // require one to sit inside the other, only that both exist somewhere below the ScrollView.
      ACTextInput inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.form_input_container;
      EditTextRCContainer inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ViewIds.form_footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.form_footer_text;
      TextViewRC footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ScrollView. Any other type throws
      // ClassCastException here, after every child lookup has already passed.
      return new FormScreenBinding((ScrollView) rootView, container, submitButton, guideline,
          linkView, rootLayout, logoImage, titleText, subtitleText, labelText, iconOne, iconTwo,
          iconThree, iconFour, iconFive, iconSix, actionButtonOne, actionButtonTwo, radioOne,
          radioTwo, inputField, inputContainer, footerLayout, footerText);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the error shows
    // which view is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
