/*
 * Binds the sign-up layout fragment_signup: a form with email, first-name and last-name text
 * inputs, two password inputs, six text views whose ids start with frgsignup_valid_, a send button
 * and a toolbar. inflate builds the tree and hands it to bind. bind resolves fourteen required
 * descendants by id in a fixed order and constructs the holder only when all of them exist. A
 * missing id stops binding with a NullPointerException naming the first absent resource.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACPasswordInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentSignupBinding {
  /**
   * Root of the tree, the same object bind received, cast to ConstraintLayout and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC signupSendButton;

  @NonNull
  public final ACTextInput signupEmailInput;

  @NonNull
  public final ACTextInput signupFirstNameInput;

  @NonNull
  public final ACTextInput signupLastNameInput;

  @NonNull
  public final ACPasswordInput signupPasswordInput;

  /**
   * Second password field, bound from frgsignup_etPassword2; it is a separate ACPasswordInput from
   * signupPasswordInput.
   */
  @NonNull
  public final ACPasswordInput signupPassword2Input;

  @NonNull
  public final ACFormRC signupForm;

  /**
   * The six signupValid*Text fields are bound from ids ending in coinciden, especial, lowercase,
   * minlength, number and uppercase. Two field names do not match their ids, so pair fields with
   * views by id.
   */
  @NonNull
  public final TextViewLinkRC signupValidCoincidenceText;

  @NonNull
  public final TextViewLinkRC signupValidSpecialText;

  @NonNull
  public final TextViewLinkRC signupValidLowercaseText;

  @NonNull
  public final TextViewLinkRC signupValidMinlengthText;

  @NonNull
  public final TextViewLinkRC signupValidNumberText;

  @NonNull
  public final TextViewLinkRC signupValidUppercaseText;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Every argument arrives non-null because bind checks each lookup before calling this.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC signupSendButton, @NonNull ACTextInput signupEmailInput,
      @NonNull ACTextInput signupFirstNameInput, @NonNull ACTextInput signupLastNameInput,
      @NonNull ACPasswordInput signupPasswordInput, @NonNull ACPasswordInput signupPassword2Input,
      @NonNull ACFormRC signupForm, @NonNull TextViewLinkRC signupValidCoincidenceText,
      @NonNull TextViewLinkRC signupValidSpecialText,
      @NonNull TextViewLinkRC signupValidLowercaseText,
      @NonNull TextViewLinkRC signupValidMinlengthText,
      @NonNull TextViewLinkRC signupValidNumberText,
      @NonNull TextViewLinkRC signupValidUppercaseText,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.signupSendButton = signupSendButton;
    this.signupEmailInput = signupEmailInput;
    this.signupFirstNameInput = signupFirstNameInput;
    this.signupLastNameInput = signupLastNameInput;
    this.signupPasswordInput = signupPasswordInput;
    this.signupPassword2Input = signupPassword2Input;
    this.signupForm = signupForm;
    this.signupValidCoincidenceText = signupValidCoincidenceText;
    this.signupValidSpecialText = signupValidSpecialText;
    this.signupValidLowercaseText = signupValidLowercaseText;
    this.signupValidMinlengthText = signupValidMinlengthText;
    this.signupValidNumberText = signupValidNumberText;
    this.signupValidUppercaseText = signupValidUppercaseText;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, and the root is attached
    // afterwards if asked. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The send button is checked first, so a root containing none of these ids reports
      // frgsignup_btnSend.
      id = R.id.frgsignup_btnSend;
      LoadingButtonRC signupSendButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSendButton == null) {
        break missingId;
      }

      id = R.id.frgsignup_etEmail;
      ACTextInput signupEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailInput == null) {
        break missingId;
      }

      id = R.id.frgsignup_etFirstName;
      ACTextInput signupFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (signupFirstNameInput == null) {
        break missingId;
      }

      id = R.id.frgsignup_etLastName;
      ACTextInput signupLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (signupLastNameInput == null) {
        break missingId;
      }

      id = R.id.frgsignup_etPassword;
      ACPasswordInput signupPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signupPasswordInput == null) {
        break missingId;
      }

      id = R.id.frgsignup_etPassword2;
      ACPasswordInput signupPassword2Input = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword2Input == null) {
        break missingId;
      }

      id = R.id.frgsignup_form;
      ACFormRC signupForm = ViewBindings.findChildViewById(rootView, id);
      if (signupForm == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_coinciden;
      TextViewLinkRC signupValidCoincidenceText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidCoincidenceText == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_especial;
      TextViewLinkRC signupValidSpecialText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidSpecialText == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_lowercase;
      TextViewLinkRC signupValidLowercaseText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidLowercaseText == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_minlength;
      TextViewLinkRC signupValidMinlengthText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidMinlengthText == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_number;
      TextViewLinkRC signupValidNumberText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidNumberText == null) {
        break missingId;
      }

      id = R.id.frgsignup_valid_uppercase;
      TextViewLinkRC signupValidUppercaseText = ViewBindings.findChildViewById(rootView, id);
      if (signupValidUppercaseText == null) {
        break missingId;
      }

      // Uses the same toolbartransparente id as the capita and miscasos bindings, resolved only
      // within this rootView.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // Many arguments share a type, with six TextViewLinkRC and three ACTextInput, so a swapped
      // pair would still compile but bind the wrong view. Keep this list aligned with the
      // constructor parameters. The root cast here runs only after all fourteen lookups pass.
      return new FragmentSignupBinding((ConstraintLayout) rootView, signupSendButton,
          signupEmailInput, signupFirstNameInput, signupLastNameInput, signupPasswordInput,
          signupPassword2Input, signupForm, signupValidCoincidenceText, signupValidSpecialText,
          signupValidLowercaseText, signupValidMinlengthText, signupValidNumberText,
          signupValidUppercaseText, toolbarTransparente);
    }
    // Reached only through a break. For example, if frgsignup_valid_number is absent, id still
    // holds it and the message ends in id/frgsignup_valid_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
