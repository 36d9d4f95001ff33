/*
 * Collects 23 child views of the fragment_reintegro_borrador_resumen layout into one object with a
 * typed field per view: texts, a form, an expenses container, a card of buttons, a progress bar, a
 * loading overlay view and a toolbar. inflate builds the tree and hands its root to bind. bind
 * checks every child in a fixed order, throws on the first absent id, and casts the root to
 * ACConstraintLayoutRC before calling the private constructor. The constructor copies each
 * argument into a final field, so the call in bind and the constructor's parameter list must
 * change together when views are added or removed.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ReimbursementSummaryBinding {
  /**
   * Reachable only through getRoot; bind's cast requires the layout root to be an
   * ACConstraintLayoutRC.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC assistanceCaseId;

  @NonNull
  public final TextViewLinkRC assistanceDocument;

  @NonNull
  public final TextViewLinkRC assistanceDate;

  @NonNull
  public final TextViewLinkRC assistanceType;

  @NonNull
  public final TextViewLinkRC assistanceTypeLabel;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout declares at this
   * id, and callers get only View methods.
   */
  @NonNull
  public final View backLoading;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final TextViewLinkRC discardButton;

  @NonNull
  public final TextViewLinkRC exitButton;

  @NonNull
  public final TextViewLinkRC viewDraftsButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextViewLinkRC bankData;

  @NonNull
  public final TextViewLinkRC specificDocuments;

  @NonNull
  public final TextViewLinkRC personalDocuments;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final LinearLayoutCompat expensesLayout;

  @NonNull
  public final CardView buttonsLayout;

  @NonNull
  public final TextViewLinkRC buttonsTitle;

  @NonNull
  public final TextViewLinkRC message;

  @NonNull
  public final TextViewLinkRC passengerName;

  @NonNull
  public final TextViewLinkRC passengerRelationship;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Sixteen parameters share the type TextViewLinkRC, so swapping two of them in bind's call still
   * compiles but wires the wrong view to a field. Keep the argument order matched to this list.
   */
  private ReimbursementSummaryBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC assistanceCaseId, @NonNull TextViewLinkRC assistanceDocument,
      @NonNull TextViewLinkRC assistanceDate, @NonNull TextViewLinkRC assistanceType,
      @NonNull TextViewLinkRC assistanceTypeLabel, @NonNull View backLoading,
      @NonNull LoadingButtonRC continueButton, @NonNull TextViewLinkRC discardButton,
      @NonNull TextViewLinkRC exitButton, @NonNull TextViewLinkRC viewDraftsButton,
      @NonNull ProgressBar loadingProgress, @NonNull TextViewLinkRC bankData,
      @NonNull TextViewLinkRC specificDocuments, @NonNull TextViewLinkRC personalDocuments,
      @NonNull ACFormRC form, @NonNull LinearLayoutCompat expensesLayout,
      @NonNull CardView buttonsLayout, @NonNull TextViewLinkRC buttonsTitle,
      @NonNull TextViewLinkRC message, @NonNull TextViewLinkRC passengerName,
      @NonNull TextViewLinkRC passengerRelationship, @NonNull TextViewLinkRC subtitle,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.assistanceCaseId = assistanceCaseId;
    this.assistanceDocument = assistanceDocument;
    this.assistanceDate = assistanceDate;
    this.assistanceType = assistanceType;
    this.assistanceTypeLabel = assistanceTypeLabel;
    this.backLoading = backLoading;
    this.continueButton = continueButton;
    this.discardButton = discardButton;
    this.exitButton = exitButton;
    this.viewDraftsButton = viewDraftsButton;
    this.loadingProgress = loadingProgress;
    this.bankData = bankData;
    this.specificDocuments = specificDocuments;
    this.personalDocuments = personalDocuments;
    this.form = form;
    this.expensesLayout = expensesLayout;
    this.buttonsLayout = buttonsLayout;
    this.buttonsTitle = buttonsTitle;
    this.message = message;
    this.passengerName = passengerName;
    this.passengerRelationship = passengerRelationship;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout root rather than parent;
    // bind casts that root, which would fail if it were the parent.
    View root = inflater.inflate(R.layout.fragment_reintegro_borrador_resumen, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the lookup that failed. Because the 23 checks run
    // in this order, if both message and subtitle are absent, only message is reported, since it
    // is checked first.
    missingId: {
      id = R.id.reimbursement_resumen_asistencia_caseid;
      TextViewLinkRC assistanceCaseId = ViewBindings.findChildViewById(rootView, id);
      if (assistanceCaseId == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_documento;
      TextViewLinkRC assistanceDocument = ViewBindings.findChildViewById(rootView, id);
      if (assistanceDocument == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_fecha;
      TextViewLinkRC assistanceDate = ViewBindings.findChildViewById(rootView, id);
      if (assistanceDate == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_tipo;
      TextViewLinkRC assistanceType = ViewBindings.findChildViewById(rootView, id);
      if (assistanceType == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_asistencia_tipo_label;
      TextViewLinkRC assistanceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (assistanceTypeLabel == null) {
        break missingId;
      }

      // Unlike the others, this lookup has no widget type beyond View, so a change of widget class
      // in the layout does not break binding here.
      id = R.id.reimbursement_resumen_backcargando;
      View backLoading = ViewBindings.findChildViewById(rootView, id);
      if (backLoading == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_btn_continue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_btn_descartar;
      TextViewLinkRC discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_btn_salir;
      TextViewLinkRC exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_btn_ver_borradores;
      TextViewLinkRC viewDraftsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDraftsButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_cargando;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_datos_bancarios;
      TextViewLinkRC bankData = ViewBindings.findChildViewById(rootView, id);
      if (bankData == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_documentos_especificos;
      TextViewLinkRC specificDocuments = ViewBindings.findChildViewById(rootView, id);
      if (specificDocuments == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_documentos_personales;
      TextViewLinkRC personalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (personalDocuments == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_gastos_layout;
      LinearLayoutCompat expensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (expensesLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_layout_buttons;
      CardView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_layout_buttons_title;
      TextViewLinkRC buttonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_message;
      TextViewLinkRC message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_pasajero_nombre;
      TextViewLinkRC passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_pasajero_parentesco;
      TextViewLinkRC passengerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (passengerRelationship == null) {
        break missingId;
      }

      id = R.id.reimbursement_resumen_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same id name is also bound in the search-failure layout. Lookups are scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeed, so a root of the wrong class surfaces as
      // ClassCastException and not as a missing-view error.
      return new ReimbursementSummaryBinding((ACConstraintLayoutRC) rootView, assistanceCaseId,
          assistanceDocument, assistanceDate, assistanceType, assistanceTypeLabel, backLoading,
          continueButton, discardButton, exitButton, viewDraftsButton, loadingProgress, bankData,
          specificDocuments, personalDocuments, form, expensesLayout, buttonsLayout, buttonsTitle,
          message, passengerName, passengerRelationship, subtitle, toolbar);
    }
    // The numeric id becomes its full resource name, for example one ending in
    // id/reimbursement_resumen_form when the form is absent, which makes the exception point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
