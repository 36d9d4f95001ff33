/*
 * Binds a layout of fifteen child views, eleven TextViewLinkRC texts plus a form, a linear layout,
 * a loading button and a toolbar, into one object with a typed non-null field for each. inflate
 * creates the layout and passes its root to bind. bind checks the children one by one in the order
 * the fields are declared, and either returns a new instance through the private constructor or
 * throws naming the first id it could not find. The root is kept private and returned by getRoot.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentReimbursementsResumenBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC exitButton;

  @NonNull
  public final TextViewLinkRC caseIdText;

  @NonNull
  public final TextViewLinkRC documentText;

  @NonNull
  public final TextViewLinkRC dateText;

  @NonNull
  public final TextViewLinkRC typeText;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final TextViewLinkRC bankDataText;

  @NonNull
  public final TextViewLinkRC specificDocsText;

  @NonNull
  public final TextViewLinkRC personalDocsText;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final LinearLayoutCompat expensesLayout;

  @NonNull
  public final TextViewLinkRC passengerNameText;

  @NonNull
  public final TextViewLinkRC relationText;

  @NonNull
  public final TextViewLinkRC termsText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Eleven of the parameters share the type TextViewLinkRC, so the compiler cannot catch two of
   * them passed in swapped order; the call in bind must list them in exactly this order.
   */
  private FragmentReimbursementsResumenBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC exitButton, @NonNull TextViewLinkRC caseIdText,
      @NonNull TextViewLinkRC documentText, @NonNull TextViewLinkRC dateText,
      @NonNull TextViewLinkRC typeText, @NonNull LoadingButtonRC continueButton,
      @NonNull TextViewLinkRC bankDataText, @NonNull TextViewLinkRC specificDocsText,
      @NonNull TextViewLinkRC personalDocsText, @NonNull ACFormRC form,
      @NonNull LinearLayoutCompat expensesLayout, @NonNull TextViewLinkRC passengerNameText,
      @NonNull TextViewLinkRC relationText, @NonNull TextViewLinkRC termsText,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.caseIdText = caseIdText;
    this.documentText = documentText;
    this.dateText = dateText;
    this.typeText = typeText;
    this.continueButton = continueButton;
    this.bankDataText = bankDataText;
    this.specificDocsText = specificDocsText;
    this.personalDocsText = personalDocsText;
    this.form = form;
    this.expensesLayout = expensesLayout;
    this.passengerNameText = passengerNameText;
    this.relationText = relationText;
    this.termsText = termsText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReimbursementsResumenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is added to it only when attachToParent is
    // true; in that case parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reimbursements_resumen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReimbursementsResumenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves the failing id in
    // place. With the terms text and the toolbar both absent, the checks stop at
    // R.id.reimbursement_resumen_terminos and the message names that entry; the toolbar is never
    // checked.
    missingId: {
      id = R.id.reimbursement_btn_salir;
      TextViewLinkRC exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_caseid;
      TextViewLinkRC caseIdText = ViewBindings.findChildViewById(rootView, id);
      if (caseIdText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_documento;
      TextViewLinkRC documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_fecha;
      TextViewLinkRC dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_tipo;
      TextViewLinkRC typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_btn_continue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_datos_bancarios;
      TextViewLinkRC bankDataText = ViewBindings.findChildViewById(rootView, id);
      if (bankDataText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_documentos_especificos;
      TextViewLinkRC specificDocsText = ViewBindings.findChildViewById(rootView, id);
      if (specificDocsText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_documentos_personales;
      TextViewLinkRC personalDocsText = ViewBindings.findChildViewById(rootView, id);
      if (personalDocsText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_form;
      // The lookup is generic and the result is cast to ACFormRC at this assignment, so a view of
      // another class under this id throws ClassCastException rather than being reported as
      // absent.
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_gastos_layout;
      LinearLayoutCompat expensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (expensesLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_pasajero_nombre;
      TextViewLinkRC passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_pasajero_parentesco;
      TextViewLinkRC relationText = ViewBindings.findChildViewById(rootView, id);
      if (relationText == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_terminos;
      TextViewLinkRC termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // This layout's toolbar is found under R.id.toolbarTransparente2; if the layout holds no
      // view with that id, bind throws on every call.
      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ACConstraintLayoutRC only after all fifteen children are found, so a
      // root of another class fails with ClassCastException here, not with the missing-view
      // message.
      return new FragmentReimbursementsResumenBinding((ACConstraintLayoutRC) rootView, exitButton,
          caseIdText, documentText, dateText, typeText, continueButton, bankDataText,
          specificDocsText, personalDocsText, form, expensesLayout, passengerNameText, relationText,
          termsText, toolbar);
    }
    // getResourceName expands the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
