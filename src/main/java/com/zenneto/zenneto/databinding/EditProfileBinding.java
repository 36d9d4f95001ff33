/*
 * Holds typed references to all 26 required child views of the edit-profile layout, so callers use
 * fields instead of repeated findViewById calls. Control enters through inflate, which builds the
 * view tree and passes its root to bind, or through bind on a tree the caller already holds. bind
 * looks up each child by resource id in a fixed order and calls the private constructor only after
 * every lookup succeeds, so no public field of a built instance is null. The first child not found
 * ends the lookup with a NullPointerException that names its id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputCountry;
import com.zenneto.zenneto.utiles.InputTelefono;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, reached directly or through inflate. The class holds no state
 * beyond the view references fixed at construction.
 */
public final class EditProfileBinding {
  /**
   * Kept private and exposed through getRoot. Its type depends on the cast in bind, so a root of
   * any other view class fails there, not here.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC changePassButton;

  @NonNull
  public final LoadingButtonRC editProfileButton;

  @NonNull
  public final LoadingButtonRC sendButton;

  /**
   * Unlike the three LoadingButtonRC buttons above, this one is a TextViewLinkRC, so code that
   * handles all buttons alike must allow for both classes.
   */
  @NonNull
  public final TextViewLinkRC cancelButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditTextRCContainer emailContainer;

  @NonNull
  public final EditTextRCContainer firstNameContainer;

  @NonNull
  public final EditTextRCContainer lastNameContainer;

  @NonNull
  public final EditTextRCContainer socialFirstNameContainer;

  @NonNull
  public final EditTextRCContainer socialLastNameContainer;

  @NonNull
  public final ACDateInput birthdayInput;

  @NonNull
  public final InputCountry countryInput;

  @NonNull
  public final ACTextInput documentInput;

  @NonNull
  public final ACTextInput emailInput;

  @NonNull
  public final ACTextInput firstNameInput;

  @NonNull
  public final ACTextInput lastNameInput;

  @NonNull
  public final ACTextInput socialFirstNameInput;

  @NonNull
  public final ACTextInput socialLastNameInput;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ACOptionsInput genderInput;

  @NonNull
  public final InputTelefono phoneInput;

  @NonNull
  public final TextViewLinkRC profileNameText;

  @NonNull
  public final TextViewLinkRC profileHolderText;

  /**
   * Bound from R.id.innerConstraintLayout, which lacks the frgeditarperfil_ prefix that most of
   * the other ids here carry, so a search of the layout by that prefix will miss it.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Bound from R.id.toolbartransparente, the same R constant OfflineNoCoverageBinding uses for its
   * toolbar, so both layouts must keep that exact id.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Stores the views exactly as bind found them. Several adjacent parameters share a type, such as
   * the three LoadingButtonRC and the six ACTextInput parameters, so a swapped argument in bind
   * would still compile but wire the wrong view to a field.
   */
  private EditProfileBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC changePassButton, @NonNull LoadingButtonRC editProfileButton,
      @NonNull LoadingButtonRC sendButton, @NonNull TextViewLinkRC cancelButton,
      @NonNull LinearLayout buttonLayout, @NonNull EditTextRCContainer emailContainer,
      @NonNull EditTextRCContainer firstNameContainer,
      @NonNull EditTextRCContainer lastNameContainer,
      @NonNull EditTextRCContainer socialFirstNameContainer,
      @NonNull EditTextRCContainer socialLastNameContainer, @NonNull ACDateInput birthdayInput,
      @NonNull InputCountry countryInput, @NonNull ACTextInput documentInput,
      @NonNull ACTextInput emailInput, @NonNull ACTextInput firstNameInput,
      @NonNull ACTextInput lastNameInput, @NonNull ACTextInput socialFirstNameInput,
      @NonNull ACTextInput socialLastNameInput, @NonNull ACFormRC form,
      @NonNull ShapeableImageView profilePhoto, @NonNull ACOptionsInput genderInput,
      @NonNull InputTelefono phoneInput, @NonNull TextViewLinkRC profileNameText,
      @NonNull TextViewLinkRC profileHolderText, @NonNull ConstraintLayout innerLayout,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.changePassButton = changePassButton;
    this.editProfileButton = editProfileButton;
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.buttonLayout = buttonLayout;
    this.emailContainer = emailContainer;
    this.firstNameContainer = firstNameContainer;
    this.lastNameContainer = lastNameContainer;
    this.socialFirstNameContainer = socialFirstNameContainer;
    this.socialLastNameContainer = socialLastNameContainer;
    this.birthdayInput = birthdayInput;
    this.countryInput = countryInput;
    this.documentInput = documentInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.socialFirstNameInput = socialFirstNameInput;
    this.socialLastNameInput = socialLastNameInput;
    this.form = form;
    this.profilePhoto = profilePhoto;
    this.genderInput = genderInput;
    this.phoneInput = phoneInput;
    this.profileNameText = profileNameText;
    this.profileHolderText = profileHolderText;
    this.innerLayout = innerLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind. After inflate with attachToParent true, this view already has
   * a parent, and Android throws IllegalStateException if it is added to another ViewGroup without
   * being removed first.
   */
  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_editarperfil, parent, false);
    // Attaching is done here rather than by the inflater. A null parent with attachToParent true
    // throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if bind throws, the view stays attached.
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids, not only one built by inflate. rootView must be an
   * ACConstraintLayoutRC, or the cast at construction throws ClassCastException after all 26
   * lookups have passed.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, with id still
    // holding the constant just tried, so the method needs one throw site instead of 26.
    missingId: {
      id = R.id.frgeditarperfil_btnChangePass;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the id. The generic result is cast on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here instead of breaking out.
      LoadingButtonRC changePassButton = ViewBindings.findChildViewById(rootView, id);
      if (changePassButton == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_btnEditarPerfil;
      LoadingButtonRC editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_btnSend;
      LoadingButtonRC sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_btncancel;
      TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_buttonlinearLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerEmail;
      EditTextRCContainer emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerFirstName;
      EditTextRCContainer firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerLastName;
      EditTextRCContainer lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerSocialFirstName;
      EditTextRCContainer socialFirstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialFirstNameContainer == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerSocialLastName;
      EditTextRCContainer socialLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLastNameContainer == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etBirthday;
      ACDateInput birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etCountry;
      InputCountry countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etDocument;
      ACTextInput documentInput = ViewBindings.findChildViewById(rootView, id);
      if (documentInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etEmail;
      ACTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etFirstName;
      ACTextInput firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etLastName;
      ACTextInput lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etSocialFirstName;
      ACTextInput socialFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (socialFirstNameInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_etSocialLastName;
      ACTextInput socialLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (socialLastNameInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      // A plain ShapeableImageView is required here. The image view class is not interchangeable,
      // because the assignment casts to this exact type.
      id = R.id.frgeditarperfil_FotoPerfil;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_igGender;
      ACOptionsInput genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_itTelephone;
      InputTelefono phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_tvNombrePerfil;
      TextViewLinkRC profileNameText = ViewBindings.findChildViewById(rootView, id);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_tvTitularPerfil;
      TextViewLinkRC profileHolderText = ViewBindings.findChildViewById(rootView, id);
      if (profileHolderText == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The argument order must match the
      // constructor's parameter list one to one.
      return new EditProfileBinding((ACConstraintLayoutRC) rootView, changePassButton,
          editProfileButton, sendButton, cancelButton, buttonLayout, emailContainer,
          firstNameContainer, lastNameContainer, socialFirstNameContainer, socialLastNameContainer,
          birthdayInput, countryInput, documentInput, emailInput, firstNameInput, lastNameInput,
          socialFirstNameInput, socialLastNameInput, form, profilePhoto, genderInput, phoneInput,
          profileNameText, profileHolderText, innerLayout, toolbar);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if the first two
    // buttons are found but the send button is not, id holds R.id.frgeditarperfil_btnSend and the
    // message ends in :id/frgeditarperfil_btnSend. An id unknown to these resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException with the resource name attached.
    // Callers that catch a broader exception type will also see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
