/*
 * Binds the layout fragment_buscarbeneficiario to thirteen views under an ACConstraintLayoutRC
 * root: two country inputs, two document-number inputs, two link texts, two forms, a relationship
 * options input, two loading buttons, a back link and a transparent toolbar. inflate creates the
 * tree without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * resolves each child by id in a fixed order and only then calls the private constructor. A layout
 * lacking any one of these ids therefore yields no instance at all.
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
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class BuscarBeneficiarioBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Beneficiary and holder inputs come in pairs of country and document number, and each is
   * matched only by its own id, so swapping two ids in the layout swaps which field a caller
   * reads.
   */
  @NonNull
  public final InputCountry buscarbeneficiarioEtCountryBeneficiario;

  @NonNull
  public final InputCountry buscarbeneficiarioEtCountryTitular;

  @NonNull
  public final ACTextInput buscarbeneficiarioEtDocumentnumberBeneficiario;

  @NonNull
  public final ACTextInput buscarbeneficiarioEtDocumentnumberTitular;

  /**
   * Both text links are bound by their buscarbeneficiario ids even though the fields use an Et
   * prefix, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextViewLinkRC buscarbeneficiarioEtFamiliar;

  @NonNull
  public final TextViewLinkRC buscarbeneficiarioEtMisDatos;

  /**
   * Two separate forms are bound, buscarbeneficiario_form and frggrabarbeneficiario_form, and both
   * must sit under the same root even though their ids use different prefixes.
   */
  @NonNull
  public final ACFormRC buscarbeneficiarioForm;

  /**
   * These three controls come from ids with a buscarpasajero prefix, so renaming those ids in the
   * layout breaks the matching R.id references in bind below.
   */
  @NonNull
  public final LoadingButtonRC buscarpasajeroBtnConfirmarPasajero;

  @NonNull
  public final LoadingButtonRC buscarpasajeroBtnValidarPasajero;

  @NonNull
  public final TextViewLinkRC buscarpasajeroBtnVolver;

  @NonNull
  public final ACFormRC frggrabarbeneficiarioForm;

  @NonNull
  public final ACOptionsInput frggrabarbeneficiarioIpRelationship;

  /**
   * This toolbar is a component of its own type, found by id like any other child, and it is not
   * the root as it is in ActoolbarTransparenteBinding.
   */
  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument it
   * receives has already passed a null check.
   */
  private BuscarBeneficiarioBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull InputCountry buscarbeneficiarioEtCountryBeneficiario,
      @NonNull InputCountry buscarbeneficiarioEtCountryTitular,
      @NonNull ACTextInput buscarbeneficiarioEtDocumentnumberBeneficiario,
      @NonNull ACTextInput buscarbeneficiarioEtDocumentnumberTitular,
      @NonNull TextViewLinkRC buscarbeneficiarioEtFamiliar,
      @NonNull TextViewLinkRC buscarbeneficiarioEtMisDatos,
      @NonNull ACFormRC buscarbeneficiarioForm,
      @NonNull LoadingButtonRC buscarpasajeroBtnConfirmarPasajero,
      @NonNull LoadingButtonRC buscarpasajeroBtnValidarPasajero,
      @NonNull TextViewLinkRC buscarpasajeroBtnVolver, @NonNull ACFormRC frggrabarbeneficiarioForm,
      @NonNull ACOptionsInput frggrabarbeneficiarioIpRelationship,
      @NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.buscarbeneficiarioEtCountryBeneficiario = buscarbeneficiarioEtCountryBeneficiario;
    this.buscarbeneficiarioEtCountryTitular = buscarbeneficiarioEtCountryTitular;
    this.buscarbeneficiarioEtDocumentnumberBeneficiario = buscarbeneficiarioEtDocumentnumberBeneficiario;
    this.buscarbeneficiarioEtDocumentnumberTitular = buscarbeneficiarioEtDocumentnumberTitular;
    this.buscarbeneficiarioEtFamiliar = buscarbeneficiarioEtFamiliar;
    this.buscarbeneficiarioEtMisDatos = buscarbeneficiarioEtMisDatos;
    this.buscarbeneficiarioForm = buscarbeneficiarioForm;
    this.buscarpasajeroBtnConfirmarPasajero = buscarpasajeroBtnConfirmarPasajero;
    this.buscarpasajeroBtnValidarPasajero = buscarpasajeroBtnValidarPasajero;
    this.buscarpasajeroBtnVolver = buscarpasajeroBtnVolver;
    this.frggrabarbeneficiarioForm = frggrabarbeneficiarioForm;
    this.frggrabarbeneficiarioIpRelationship = frggrabarbeneficiarioIpRelationship;
    this.toolbartransparente = toolbartransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static BuscarBeneficiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the fragment's root itself, which bind needs. A
    // true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_buscarbeneficiario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuscarBeneficiarioBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several ids are missing, only the first
      // in this order is named in the exception, starting with the beneficiary country and ending
      // with the toolbar.
      id = R.id.buscarbeneficiario_etCountryBeneficiario;
      InputCountry buscarbeneficiarioEtCountryBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtCountryBeneficiario == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_etCountryTitular;
      InputCountry buscarbeneficiarioEtCountryTitular = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtCountryTitular == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_etDocumentnumberBeneficiario;
      ACTextInput buscarbeneficiarioEtDocumentnumberBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtDocumentnumberBeneficiario == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_etDocumentnumberTitular;
      ACTextInput buscarbeneficiarioEtDocumentnumberTitular = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtDocumentnumberTitular == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_etFamiliar;
      TextViewLinkRC buscarbeneficiarioEtFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtFamiliar == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_etMisDatos;
      TextViewLinkRC buscarbeneficiarioEtMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioEtMisDatos == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiario_form;
      ACFormRC buscarbeneficiarioForm = ViewBindings.findChildViewById(rootView, id);
      if (buscarbeneficiarioForm == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_btnConfirmarPasajero;
      LoadingButtonRC buscarpasajeroBtnConfirmarPasajero = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroBtnConfirmarPasajero == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_btnValidarPasajero;
      LoadingButtonRC buscarpasajeroBtnValidarPasajero = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroBtnValidarPasajero == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_btnVolver;
      TextViewLinkRC buscarpasajeroBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroBtnVolver == null) {
        break missingId;
      }

      id = R.id.frggrabarbeneficiario_form;
      ACFormRC frggrabarbeneficiarioForm = ViewBindings.findChildViewById(rootView, id);
      if (frggrabarbeneficiarioForm == null) {
        break missingId;
      }

      id = R.id.frggrabarbeneficiario_ipRelationship;
      ACOptionsInput frggrabarbeneficiarioIpRelationship = ViewBindings.findChildViewById(rootView, id);
      if (frggrabarbeneficiarioIpRelationship == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // The root is cast without a prior check, so a layout whose top view is not an
      // ACConstraintLayoutRC passes every lookup and then fails here with ClassCastException.
      return new BuscarBeneficiarioBinding((ACConstraintLayoutRC) rootView,
          buscarbeneficiarioEtCountryBeneficiario, buscarbeneficiarioEtCountryTitular,
          buscarbeneficiarioEtDocumentnumberBeneficiario, buscarbeneficiarioEtDocumentnumberTitular,
          buscarbeneficiarioEtFamiliar, buscarbeneficiarioEtMisDatos, buscarbeneficiarioForm,
          buscarpasajeroBtnConfirmarPasajero, buscarpasajeroBtnValidarPasajero,
          buscarpasajeroBtnVolver, frggrabarbeneficiarioForm, frggrabarbeneficiarioIpRelationship,
          toolbartransparente);
    }
    // If only the relationship input is missing, every earlier lookup succeeds, id is left at
    // R.id.frggrabarbeneficiario_ipRelationship, and the message ends with
    // ":id/frggrabarbeneficiario_ipRelationship".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
