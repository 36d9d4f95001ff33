/*
 * Binds the phone-number entry layout under an ACConstraintLayoutRC root. Its children are a
 * loading submit button, a CountryCodePicker, a numeric input, an image, a link text and a
 * divider. Only the three-argument inflate exists here, so callers must state the parent and
 * whether to attach. bind checks the seven children in declaration order. It returns the binding
 * only when all are found, and otherwise throws naming the first missing id.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACNumberInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.hbb20.CountryCodePicker;

public final class PhoneInputBinding {
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC submitButton;

  public final CountryCodePicker countryCodePicker;

  public final ConstraintLayout contentLayout;

  public final ACNumberInput phoneInput;

  /**
   * Filled from ViewIds.bannerImage, the same id that RatingFormBinding and ScrollFormBinding2 use
   * for their image fields.
   */
  public final ACImageViewRC avatarImage;

  public final TextViewLinkRC linkText;

  /**
   * Typed as a plain View, so any widget carrying the phoneDivider id satisfies the lookup.
   */
  public final View divider;

  private PhoneInputBinding(ACConstraintLayoutRC rootView,
      LoadingButtonRC submitButton, CountryCodePicker countryCodePicker,
      ConstraintLayout contentLayout, ACNumberInput phoneInput,
      ACImageViewRC avatarImage, TextViewLinkRC linkText, View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.countryCodePicker = countryCodePicker;
    this.contentLayout = contentLayout;
    this.phoneInput = phoneInput;
    this.avatarImage = avatarImage;
    this.linkText = linkText;
    this.divider = divider;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. When it is non-null and not attached, it
   * still supplies the root's layout parameters.
   */
  public static PhoneInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.phoneInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhoneInputBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // The checks follow field order, so when several children are missing the message reports the
    // earliest one; a missing submitButton is reported ahead of a missing phoneInput.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.submitButton;
      LoadingButtonRC submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.phoneContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.phoneInput;
      ACNumberInput phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.bannerImage;
      ACImageViewRC avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.phoneLinkText;
      TextViewLinkRC linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.phoneDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view must be an ACConstraintLayoutRC for this cast to succeed.
      return new PhoneInputBinding((ACConstraintLayoutRC) rootView, submitButton, countryCodePicker,
          contentLayout, phoneInput, avatarImage, linkText, divider);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing entry
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
