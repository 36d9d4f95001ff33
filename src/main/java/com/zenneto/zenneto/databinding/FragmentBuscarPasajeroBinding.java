/*
 * Holds typed references to every view of the fragment_buscarpasajero layout. These are a
 * passenger lookup form with country, document number and voucher inputs, their containers and
 * help icons, plus an options input, a title, a loading bar and overlay, a toolbar and a continue
 * button. inflate creates the tree and passes its root to bind. bind resolves the sixteen child
 * IDs in a fixed order and either builds the binding or throws naming the first ID it did not
 * find. None of the views is optional, so a layout variant lacking any one of them cannot be
 * bound.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputCountry;
import com.zenneto.zenneto.utiles.InputVoucherOld;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentBuscarPasajeroBinding {
  /**
   * Same object as rootLayout. It is kept private and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final LoadingButtonRC continueButton;

  public final InputCountry countryInput;

  public final ACImageViewRC documentHelpIcon;

  public final ACTextInput documentNumberInput;

  public final InputVoucherOld voucherInput;

  public final ACImageViewRC voucherHelpIcon;

  public final ACFormRC passengerForm;

  public final EditTextRCContainer countryContainer;

  public final ACConstraintLayoutRC documentLayout;

  public final EditTextRCContainer documentNumberContainer;

  public final ACConstraintLayoutRC voucherLayout;

  public final ACOptionsInput optionsInput;

  public final TextViewLinkRC titleText;

  public final ConstraintLayout rootLayout;

  public final ProgressBar loadingBar;

  /**
   * Typed as plain View, so callers can use only View methods on the loading overlay unless they
   * cast it.
   */
  public final View loadingLayout;

  public final ACToolbarTransparente toolbar;

  private FragmentBuscarPasajeroBinding(ConstraintLayout rootView,
      LoadingButtonRC continueButton, InputCountry countryInput,
      ACImageViewRC documentHelpIcon, ACTextInput documentNumberInput,
      InputVoucherOld voucherInput, ACImageViewRC voucherHelpIcon, ACFormRC passengerForm,
      EditTextRCContainer countryContainer, ACConstraintLayoutRC documentLayout,
      EditTextRCContainer documentNumberContainer, ACConstraintLayoutRC voucherLayout,
      ACOptionsInput optionsInput, TextViewLinkRC titleText, ConstraintLayout rootLayout,
      ProgressBar loadingBar, View loadingLayout, ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryInput = countryInput;
    this.documentHelpIcon = documentHelpIcon;
    this.documentNumberInput = documentNumberInput;
    this.voucherInput = voucherInput;
    this.voucherHelpIcon = voucherHelpIcon;
    this.passengerForm = passengerForm;
    this.countryContainer = countryContainer;
    this.documentLayout = documentLayout;
    this.documentNumberContainer = documentNumberContainer;
    this.voucherLayout = voucherLayout;
    this.optionsInput = optionsInput;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument inflate, so callers pass a parent, or null, explicitly.
   */
  public static FragmentBuscarPasajeroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root rather than the parent. A true
    // attachToParent with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_buscarpasajero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBuscarPasajeroBinding bind(View rootView) {
    // id records each ID just before its lookup, so after a break it names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.buscarpasajero_btncontinue;
      // The lookup's result type is taken from the variable it is assigned to. A view that has the
      // right ID but a different class therefore throws ClassCastException here instead of being
      // reported as missing.
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_etCountry;
      InputCountry countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_etDocument_help;
      ACImageViewRC documentHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentHelpIcon == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_etDocumentnumber;
      ACTextInput documentNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberInput == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_etVoucher;
      InputVoucherOld voucherInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherInput == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_etVoucher_help;
      ACImageViewRC voucherHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherHelpIcon == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_form;
      ACFormRC passengerForm = ViewBindings.findChildViewById(rootView, id);
      if (passengerForm == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_layout_Country;
      EditTextRCContainer countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_layout_document;
      ACConstraintLayoutRC documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_layout_Documentnumber;
      EditTextRCContainer documentNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberContainer == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_layout_Voucher;
      ACConstraintLayoutRC voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_options;
      ACOptionsInput optionsInput = ViewBindings.findChildViewById(rootView, id);
      if (optionsInput == null) {
        break missingId;
      }

      id = R.id.buscarpasajero_title;
      TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after the thirteenth lookup. If an earlier child is missing, that
      // child is reported even when the root has the wrong type. If all earlier children exist, a
      // non-ConstraintLayout root throws ClassCastException before loading, loading_layout and
      // toolbar are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and rootLayout both receive this same cast root.
      return new FragmentBuscarPasajeroBinding((ConstraintLayout) rootView, continueButton,
          countryInput, documentHelpIcon, documentNumberInput, voucherInput, voucherHelpIcon,
          passengerForm, countryContainer, documentLayout, documentNumberContainer, voucherLayout,
          optionsInput, titleText, rootLayout, loadingBar, loadingLayout, toolbar);
    }
    // Reached only through a break. getResourceName turns the stored int back into a
    // "package:id/name" string; for example, a missing voucher help icon produces a message ending
    // in id/buscarpasajero_etVoucher_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
