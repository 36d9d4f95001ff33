/*
 * Binds the views of the fragment_assist_from_confirm_medicalassistance layout to typed public
 * fields, so callers skip repeated findViewById calls and casts. The usual path is inflate, which
 * builds the layout and hands the root to bind; callers that already hold the inflated root call
 * bind directly. bind looks up sixteen children under the root in a fixed order and only builds an
 * instance once every lookup succeeds. If any lookup fails, no binding is produced and a
 * NullPointerException names the missing ID instead.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputTelefono;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Holds references to one inflated layout tree, with no other state; every reference is final and
 * is set once in the constructor.
 */
public final class AssistFromConfirmMedicalAssistanceBinding {
  /**
   * The layout root, kept private and exposed through getRoot, so callers can attach it as a
   * fragment or activity content view.
   */
  private final ConstraintLayout rootView;

  public final TextViewLinkRC backButton;

  public final ACFormRC form;

  public final ACTextInput emailInput;

  public final ACDateInput endDateInput;

  public final ACDateInput startDateInput;

  public final ACDateInput birthDateInput;

  public final ACTextInput passportInput;

  public final EditTextRCContainer passportContainer;

  public final ACImageViewRC passportHelp;

  public final InputTelefono phoneInput;

  public final InputTelefono altPhoneInput;

  public final TextViewLinkRC messageText;

  public final TextViewLinkRC subtitleText;

  public final TextViewLinkRC tripDataText;

  public final LoadingButtonRC continueButton;

  public final ACToolbarTransparente toolbar;

  /**
   * Private, so bind is the only way to build an instance; because bind checks each view for null
   * first, every field of a live binding is non-null.
   */
  private AssistFromConfirmMedicalAssistanceBinding(ConstraintLayout rootView,
      TextViewLinkRC backButton, ACFormRC form, ACTextInput emailInput,
      ACDateInput endDateInput, ACDateInput startDateInput,
      ACDateInput birthDateInput, ACTextInput passportInput,
      EditTextRCContainer passportContainer, ACImageViewRC passportHelp,
      InputTelefono phoneInput, InputTelefono altPhoneInput,
      TextViewLinkRC messageText, TextViewLinkRC subtitleText,
      TextViewLinkRC tripDataText, LoadingButtonRC continueButton,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.form = form;
    this.emailInput = emailInput;
    this.endDateInput = endDateInput;
    this.startDateInput = startDateInput;
    this.birthDateInput = birthDateInput;
    this.passportInput = passportInput;
    this.passportContainer = passportContainer;
    this.passportHelp = passportHelp;
    this.phoneInput = phoneInput;
    this.altPhoneInput = altPhoneInput;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.tripDataText = tripDataText;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view object that was passed to bind, not a copy or a freshly inflated
   * tree.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new tree on each call, so two calls give two independent bindings over separate
   * views.
   */
  public static AssistFromConfirmMedicalAssistanceBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching because inflate with true would return the parent rather
    // than the layout root, and bind needs the root; the parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_assist_from_confirm_medicalassistance, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null when attachToParent is false but must
      // be non-null when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssistFromConfirmMedicalAssistanceBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call at the end.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the ID that just
      // failed, for the error message.
      id = R.id.asistencia_btn_volver;
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, R.id.asistencia_btn_volver);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.assistfrom_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, R.id.assistfrom_form);
      if (form == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_email;
      ACTextInput emailInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_email);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_fecha_fin;
      ACDateInput endDateInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_fecha_fin);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_fecha_inicio;
      ACDateInput startDateInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_fecha_inicio);
      if (startDateInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_fecha_nacimiento;
      ACDateInput birthDateInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_fecha_nacimiento);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_passport;
      ACTextInput passportInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_passport);
      if (passportInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_passport_container;
      EditTextRCContainer passportContainer = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_passport_container);
      if (passportContainer == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_passport_help;
      ACImageViewRC passportHelp = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_passport_help);
      if (passportHelp == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_telefono;
      InputTelefono phoneInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_telefono);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_input_telefonoAlt;
      InputTelefono altPhoneInput = ViewBindings.findChildViewById(rootView, R.id.assistfrom_input_telefonoAlt);
      if (altPhoneInput == null) {
        break missingId;
      }

      id = R.id.assistfrom_message;
      TextViewLinkRC messageText = ViewBindings.findChildViewById(rootView, R.id.assistfrom_message);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.assistfrom_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, R.id.assistfrom_subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.assistfrom_text_datos_viaje;
      TextViewLinkRC tripDataText = ViewBindings.findChildViewById(rootView, R.id.assistfrom_text_datos_viaje);
      if (tripDataText == null) {
        break missingId;
      }

      id = R.id.assistmedicafrom_confirm_btncontinue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, R.id.assistmedicafrom_confirm_btncontinue);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbartransparente);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the given view to ConstraintLayout, so a root of any other type makes bind throw
      // ClassCastException even when all children are found.
      return new AssistFromConfirmMedicalAssistanceBinding((ConstraintLayout) rootView, backButton,
          form, emailInput, endDateInput, startDateInput, birthDateInput, passportInput,
          passportContainer, passportHelp, phoneInput, altPhoneInput, messageText, subtitleText,
          tripDataText, continueButton, toolbar);
    }
    // Reached only through a break. Lookups run in declaration order, so if both the form and the
    // toolbar are missing, the form is checked first and its name, ending in id/assistfrom_form,
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
