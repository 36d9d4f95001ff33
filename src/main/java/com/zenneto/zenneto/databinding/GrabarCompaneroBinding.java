/*
 * Binds the fragment_grabarcompaniero layout to typed fields: a continue button, four text inputs
 * each with its own container, a country input, a relationship options input, the form, a scroll
 * view and a toolbar. inflate creates the layout and delegates to bind, and bind can also be
 * called on an existing root. bind resolves fourteen ids beneath the root one after another and
 * constructs the object only if none is missing, so every field is non-null afterwards. A missing
 * view ends binding with a NullPointerException that names its id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputCountry;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class GrabarCompaneroBinding {
  /**
   * The root handed to bind, after a cast; all fourteen fields were found somewhere beneath it.
   */
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC btnContinue;

  public final EditTextRCContainer containerFirstName;

  public final EditTextRCContainer containerLastName;

  public final EditTextRCContainer containerSocialFirstName;

  public final EditTextRCContainer containerSocialLastName;

  public final InputCountry etCountry;

  public final ACTextInput etFirstName;

  public final ACTextInput etLastName;

  public final ACTextInput etSocialFirstName;

  public final ACTextInput etSocialLastName;

  public final ACFormRC form;

  public final ACOptionsInput ipRelationship;

  public final ScrollView scrollView;

  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Reachable only from bind, which supplies every argument after its null check.
   */
  private GrabarCompaneroBinding(ACConstraintLayoutRC rootView, LoadingButtonRC btnContinue,
      EditTextRCContainer containerFirstName, EditTextRCContainer containerLastName,
      EditTextRCContainer containerSocialFirstName,
      EditTextRCContainer containerSocialLastName, InputCountry etCountry, ACTextInput etFirstName,
      ACTextInput etLastName, ACTextInput etSocialFirstName, ACTextInput etSocialLastName,
      ACFormRC form, ACOptionsInput ipRelationship, ScrollView scrollView,
      ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.containerFirstName = containerFirstName;
    this.containerLastName = containerLastName;
    this.containerSocialFirstName = containerSocialFirstName;
    this.containerSocialLastName = containerSocialLastName;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etSocialFirstName = etSocialFirstName;
    this.etSocialLastName = etSocialLastName;
    this.form = form;
    this.ipRelationship = ipRelationship;
    this.scrollView = scrollView;
    this.toolbarTransparente = toolbarTransparente;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static GrabarCompaneroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView separately means parent still shapes the root's
    // layout parameters even when the caller does not want it attached. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_grabarcompaniero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GrabarCompaneroBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be reported after the block.
    int id;
    // Break target: leaving this block early means a lookup failed, with id left at that lookup's
    // resource id.
    missingId: {
      id = R.id.frggrabarpasajero_btnContinue;
      // A view with this id but a different class throws ClassCastException on this assignment,
      // because findChildViewById casts to the declared type.
      LoadingButtonRC btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_containerFirstName;
      EditTextRCContainer containerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_containerLastName;
      EditTextRCContainer containerLastName = ViewBindings.findChildViewById(rootView, id);
      if (containerLastName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_containerSocialFirstName;
      EditTextRCContainer containerSocialFirstName = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialFirstName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_containerSocialLastName;
      EditTextRCContainer containerSocialLastName = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialLastName == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etCountry;
      InputCountry etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_etFirstName;
      // Each input is searched from rootView, not from its container, so an input may sit inside
      // or outside its container as long as it stays beneath the root.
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

      id = R.id.frggrabarpasajero_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.frggrabarpasajero_ipRelationship;
      ACOptionsInput ipRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ipRelationship == null) {
        break missingId;
      }

      // The id scrollView5 feeds the field scrollView, and toolbartransparente below feeds
      // toolbarTransparente, so field names do not always match layout ids.
      id = R.id.scrollView5;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is an ACConstraintLayoutRC.
      return new GrabarCompaneroBinding((ACConstraintLayoutRC) rootView, btnContinue,
          containerFirstName, containerLastName, containerSocialFirstName, containerSocialLastName,
          etCountry, etFirstName, etLastName, etSocialFirstName, etSocialLastName, form,
          ipRelationship, scrollView, toolbarTransparente);
    }
    // If etCountry is missing, for example, id holds frggrabarpasajero_etCountry and the message
    // ends in id/frggrabarpasajero_etCountry. Only the first missing view in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
