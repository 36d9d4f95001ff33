/*
 * Gives typed references to the twenty views of the fragment_grabarpasajero layout: name,
 * social-name and email text inputs with their containers, plus date, country, document, gender,
 * relationship and telephone inputs, a form, a send button, a subtitle and a toolbar. inflate
 * builds the layout and hands its root to bind. bind resolves every view by id in a fixed order
 * and constructs the binding only if all are present. Otherwise it throws with the name of the
 * first missing id, so a screen using this class either gets every field set or gets no binding at
 * all.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class GrabarPasajeroBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts the incoming root to this type, so a
   * different top element fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * The first four container fields resolve from ids with the frgeditarperfil prefix, while every
   * other view here uses frggrabarpasajero ids or the toolbar id. Renaming either set of ids in
   * the layout requires matching edits in bind.
   */
  @NonNull
  public final EditTextRCContainer containerFirstName;

  @NonNull
  public final EditTextRCContainer containerLastName;

  @NonNull
  public final EditTextRCContainer containerSocialFirstName;

  @NonNull
  public final EditTextRCContainer containerSocialLastName;

  @NonNull
  public final LoadingButtonRC btnSend;

  @NonNull
  public final EditTextRCContainer containerEmail;

  /**
   * etBirthday, etCountry, igGender, ipRelationship and itTelephone use specialised input classes
   * rather than ACTextInput. The layout must declare exactly these classes, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ACDateInput etBirthday;

  @NonNull
  public final InputCountry etCountry;

  @NonNull
  public final ACTextInput etDocument;

  @NonNull
  public final ACTextInput etEmail;

  @NonNull
  public final ACTextInput etFirstName;

  @NonNull
  public final ACTextInput etLastName;

  @NonNull
  public final ACTextInput etSocialFirstName;

  @NonNull
  public final ACTextInput etSocialLastName;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final ACOptionsInput igGender;

  @NonNull
  public final ACOptionsInput ipRelationship;

  @NonNull
  public final InputTelefono itTelephone;

  @NonNull
  public final TextViewLinkRC txtSubtitle;

  /**
   * Resolved from id toolbartransparente, all lowercase, which differs from the
   * toolbarTransparente2 id read by AssistOkBinding and ReimbursementAccountBinding.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which ensures no
   * field is null.
   */
  private GrabarPasajeroBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull EditTextRCContainer containerFirstName,
      @NonNull EditTextRCContainer containerLastName,
      @NonNull EditTextRCContainer containerSocialFirstName,
      @NonNull EditTextRCContainer containerSocialLastName, @NonNull LoadingButtonRC btnSend,
      @NonNull EditTextRCContainer containerEmail, @NonNull ACDateInput etBirthday,
      @NonNull InputCountry etCountry, @NonNull ACTextInput etDocument,
      @NonNull ACTextInput etEmail, @NonNull ACTextInput etFirstName,
      @NonNull ACTextInput etLastName, @NonNull ACTextInput etSocialFirstName,
      @NonNull ACTextInput etSocialLastName, @NonNull ACFormRC form,
      @NonNull ACOptionsInput igGender, @NonNull ACOptionsInput ipRelationship,
      @NonNull InputTelefono itTelephone, @NonNull TextViewLinkRC txtSubtitle,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.containerFirstName = containerFirstName;
    this.containerLastName = containerLastName;
    this.containerSocialFirstName = containerSocialFirstName;
    this.containerSocialLastName = containerSocialLastName;
    this.btnSend = btnSend;
    this.containerEmail = containerEmail;
    this.etBirthday = etBirthday;
    this.etCountry = etCountry;
    this.etDocument = etDocument;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etSocialFirstName = etSocialFirstName;
    this.etSocialLastName = etSocialLastName;
    this.form = form;
    this.igGender = igGender;
    this.ipRelationship = ipRelationship;
    this.itTelephone = itTelephone;
    this.txtSubtitle = txtSubtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabarPasajeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater give the root layout
    // params from parent while still returning the layout's own root. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_grabarpasajero, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabarPasajeroBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value, the id that failed, is still
    // available to the error path after a break.
    int id;
    // Any null lookup breaks out here, skipping construction and falling through to the exception
    // below. Only the first missing view in this sequence is reported, even if several are absent.
    missingId: {
      id = R.id.frgeditarperfil_containerFirstName;
      // findChildViewById returns null when the id is not found under rootView. The assignment
      // casts to the field's type, so a mismatched view class throws ClassCastException instead of
      // breaking.
      EditTextRCContainer containerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstName == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerLastName;
      EditTextRCContainer containerLastName = ViewBindings.findChildViewById(rootView, id);
      if (containerLastName == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerSocialFirstName;
      EditTextRCContainer containerSocialFirstName = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialFirstName == null) {
        break missingId;
      }

      id = R.id.frgeditarperfil_containerSocialLastName;
      EditTextRCContainer containerSocialLastName = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialLastName == null) {
        break missingId;
      }

      // From here on, ids use the frggrabarpasajero prefix.
      id = R.id.frggrabarpasajero_btnSend;
      LoadingButtonRC btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_containerEmail;
      EditTextRCContainer containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etBirthday;
      ACDateInput etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etCountry;
      InputCountry etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etDocument;
      ACTextInput etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etEmail;
      ACTextInput etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etFirstName;
      ACTextInput etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etLastName;
      ACTextInput etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etSocialFirstName;
      ACTextInput etSocialFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etSocialFirstName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etSocialLastName;
      ACTextInput etSocialLastName = ViewBindings.findChildViewById(rootView, id);
      if (etSocialLastName == null) {
        break missingId;
      }

      // The form is looked up by its own id, independently of the input views above. bind does not
      // check whether those inputs sit inside it.
      id = R.id.frggrabarpasajero_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_igGender;
      ACOptionsInput igGender = ViewBindings.findChildViewById(rootView, id);
      if (igGender == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_ipRelationship;
      ACOptionsInput ipRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ipRelationship == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_itTelephone;
      InputTelefono itTelephone = ViewBindings.findChildViewById(rootView, id);
      if (itTelephone == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_txt_subtitle;
      TextViewLinkRC txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all twenty lookups found a view. The argument order must match the
      // constructor's parameter order, since many arguments share a type and a swap would still
      // compile.
      return new GrabarPasajeroBinding((ACConstraintLayoutRC) rootView, containerFirstName,
          containerLastName, containerSocialFirstName, containerSocialLastName, btnSend,
          containerEmail, etBirthday, etCountry, etDocument, etEmail, etFirstName, etLastName,
          etSocialFirstName, etSocialLastName, form, igGender, ipRelationship, itTelephone,
          txtSubtitle, toolbar);
    }
    // Converts the numeric id to its full resource name, such as
    // package:id/frggrabarpasajero_etEmail, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller can hold a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
