/*
 * Holds typed references to the views of the fragment_reimbursements_expenses layout, whose fields
 * are mostly custom input widgets and their EditTextRCContainer companions. inflate creates the
 * layout and hands its root to bind, and bind may also be called directly on an already inflated
 * root. bind finds each of the 23 required children by ID and passes them, with the root, to the
 * private constructor. The first absent child ends the lookup with a NullPointerException naming
 * its ID, so every returned binding has all fields set.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACInputFiles;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputCountry;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Instances come only from bind, through the private constructor. Each field is final, so the
 * binding reflects one inflation of the layout.
 */
public final class FragmentReimbursementsExpensesBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout only after every child was found. A root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout reimbursementDocumentImageObligatorio;

  @NonNull
  public final LoadingButtonRC reimbursementExpenceBtnContinue;

  @NonNull
  public final ACOptionsInput reimbursementExpenceConceptos;

  /**
   * Six inputs have a companion EditTextRCContainer field bound from an ID with a _layout suffix:
   * conceptos, country, fecha, importe, moneda and observaciones. facturas and recibos, typed
   * ACInputFiles, have none.
   */
  @NonNull
  public final EditTextRCContainer reimbursementExpenceConceptosLayout;

  /**
   * InputCountry comes from this app's utiles package, while most other input types come from the
   * telemedsdk utils package. Either way, the class must match the one declared in the layout.
   */
  @NonNull
  public final InputCountry reimbursementExpenceCountry;

  @NonNull
  public final EditTextRCContainer reimbursementExpenceCountryLayout;

  @NonNull
  public final ACInputFiles reimbursementExpenceFacturas;

  @NonNull
  public final ACDateInput reimbursementExpenceFecha;

  @NonNull
  public final EditTextRCContainer reimbursementExpenceFechaLayout;

  @NonNull
  public final ACFormRC reimbursementExpenceForm;

  @NonNull
  public final ACTextInput reimbursementExpenceImporte;

  @NonNull
  public final EditTextRCContainer reimbursementExpenceImporteLayout;

  @NonNull
  public final ProgressBar reimbursementExpenceLoading;

  /**
   * Typed only as View, so callers get only View methods here without casting.
   */
  @NonNull
  public final View reimbursementExpenceLoadingLayout;

  /**
   * Bound from reimbursement_expence_mesagge_file, whose spelling differs from the field name. The
   * lookup and the error message both use the ID spelling.
   */
  @NonNull
  public final FrameLayout reimbursementExpenceMesageFile;

  @NonNull
  public final ACOptionsInput reimbursementExpenceMoneda;

  @NonNull
  public final EditTextRCContainer reimbursementExpenceMonedaLayout;

  @NonNull
  public final ACTextInput reimbursementExpenceObservaciones;

  @NonNull
  public final EditTextRCContainer reimbursementExpenceObservacionesLayout;

  @NonNull
  public final ACInputFiles reimbursementExpenceRecibos;

  @NonNull
  public final TextViewLinkRC reimbursementExpenceSubtitle;

  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Takes the root and 23 children in the order bind supplies them. Many share the types
   * EditTextRCContainer, ACOptionsInput or ACTextInput, so swapping two of the same type compiles
   * but wires the wrong views.
   */
  private FragmentReimbursementsExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout reimbursementDocumentImageObligatorio,
      @NonNull LoadingButtonRC reimbursementExpenceBtnContinue,
      @NonNull ACOptionsInput reimbursementExpenceConceptos,
      @NonNull EditTextRCContainer reimbursementExpenceConceptosLayout,
      @NonNull InputCountry reimbursementExpenceCountry,
      @NonNull EditTextRCContainer reimbursementExpenceCountryLayout,
      @NonNull ACInputFiles reimbursementExpenceFacturas,
      @NonNull ACDateInput reimbursementExpenceFecha,
      @NonNull EditTextRCContainer reimbursementExpenceFechaLayout,
      @NonNull ACFormRC reimbursementExpenceForm, @NonNull ACTextInput reimbursementExpenceImporte,
      @NonNull EditTextRCContainer reimbursementExpenceImporteLayout,
      @NonNull ProgressBar reimbursementExpenceLoading,
      @NonNull View reimbursementExpenceLoadingLayout,
      @NonNull FrameLayout reimbursementExpenceMesageFile,
      @NonNull ACOptionsInput reimbursementExpenceMoneda,
      @NonNull EditTextRCContainer reimbursementExpenceMonedaLayout,
      @NonNull ACTextInput reimbursementExpenceObservaciones,
      @NonNull EditTextRCContainer reimbursementExpenceObservacionesLayout,
      @NonNull ACInputFiles reimbursementExpenceRecibos,
      @NonNull TextViewLinkRC reimbursementExpenceSubtitle, @NonNull ScrollView scrollView6,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    // No null checks happen here. The non-null fields depend on bind having checked each lookup
    // first.
    this.rootView = rootView;
    this.reimbursementDocumentImageObligatorio = reimbursementDocumentImageObligatorio;
    this.reimbursementExpenceBtnContinue = reimbursementExpenceBtnContinue;
    this.reimbursementExpenceConceptos = reimbursementExpenceConceptos;
    this.reimbursementExpenceConceptosLayout = reimbursementExpenceConceptosLayout;
    this.reimbursementExpenceCountry = reimbursementExpenceCountry;
    this.reimbursementExpenceCountryLayout = reimbursementExpenceCountryLayout;
    this.reimbursementExpenceFacturas = reimbursementExpenceFacturas;
    this.reimbursementExpenceFecha = reimbursementExpenceFecha;
    this.reimbursementExpenceFechaLayout = reimbursementExpenceFechaLayout;
    this.reimbursementExpenceForm = reimbursementExpenceForm;
    this.reimbursementExpenceImporte = reimbursementExpenceImporte;
    this.reimbursementExpenceImporteLayout = reimbursementExpenceImporteLayout;
    this.reimbursementExpenceLoading = reimbursementExpenceLoading;
    this.reimbursementExpenceLoadingLayout = reimbursementExpenceLoadingLayout;
    this.reimbursementExpenceMesageFile = reimbursementExpenceMesageFile;
    this.reimbursementExpenceMoneda = reimbursementExpenceMoneda;
    this.reimbursementExpenceMonedaLayout = reimbursementExpenceMonedaLayout;
    this.reimbursementExpenceObservaciones = reimbursementExpenceObservaciones;
    this.reimbursementExpenceObservacionesLayout = reimbursementExpenceObservacionesLayout;
    this.reimbursementExpenceRecibos = reimbursementExpenceRecibos;
    this.reimbursementExpenceSubtitle = reimbursementExpenceSubtitle;
    this.scrollView6 = scrollView6;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  /**
   * Returns the same view object given to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_reimbursements_expenses and binds it. attachToParent true needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentReimbursementsExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while parent, when present, still supplies the
    // root's layout parameters. The attach happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_reimbursements_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 23 children beneath rootView in a fixed order and stops at the first missing one.
   * Only that ID is reported, even when more views are absent.
   */
  @NonNull
  public static FragmentReimbursementsExpensesBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the block knows which view
    // failed.
    int id;
    // Each failed check breaks out of this labeled block to the error code below. Only the return
    // inside the block leaves it with a binding.
    missingId: {
      id = R.id.reimbursement_document_image_obligatorio;
      // A null result means no view with this ID exists under rootView. A view of another class
      // here fails with ClassCastException at assignment instead.
      LinearLayout reimbursementDocumentImageObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentImageObligatorio == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_btn_continue;
      LoadingButtonRC reimbursementExpenceBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceBtnContinue == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_conceptos;
      ACOptionsInput reimbursementExpenceConceptos = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceConceptos == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_conceptos_layout;
      EditTextRCContainer reimbursementExpenceConceptosLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceConceptosLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_country;
      InputCountry reimbursementExpenceCountry = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceCountry == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_country_layout;
      EditTextRCContainer reimbursementExpenceCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceCountryLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_facturas;
      ACInputFiles reimbursementExpenceFacturas = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceFacturas == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_fecha;
      ACDateInput reimbursementExpenceFecha = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceFecha == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_fecha_layout;
      EditTextRCContainer reimbursementExpenceFechaLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceFechaLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_form;
      ACFormRC reimbursementExpenceForm = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceForm == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_importe;
      ACTextInput reimbursementExpenceImporte = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceImporte == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_importe_layout;
      EditTextRCContainer reimbursementExpenceImporteLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceImporteLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_loading;
      ProgressBar reimbursementExpenceLoading = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceLoading == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_loading_layout;
      // Declared as plain View, so any view class found under this ID passes the lookup without a
      // cast failure.
      View reimbursementExpenceLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceLoadingLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_mesagge_file;
      // Example: if no view carries reimbursement_expence_mesagge_file, id keeps that value
      // through the break. The exception then names reimbursement_expence_mesagge_file, not the
      // field name.
      FrameLayout reimbursementExpenceMesageFile = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceMesageFile == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_moneda;
      ACOptionsInput reimbursementExpenceMoneda = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceMoneda == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_moneda_layout;
      EditTextRCContainer reimbursementExpenceMonedaLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceMonedaLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_observaciones;
      ACTextInput reimbursementExpenceObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceObservaciones == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_observaciones_layout;
      EditTextRCContainer reimbursementExpenceObservacionesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceObservacionesLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_recibos;
      ACInputFiles reimbursementExpenceRecibos = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceRecibos == null) {
        break missingId;
      }

      id = R.id.reimbursement_expence_subtitle;
      TextViewLinkRC reimbursementExpenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpenceSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups found a view. The argument order must match the
      // constructor's parameter order.
      return new FragmentReimbursementsExpensesBinding((ConstraintLayout) rootView,
          reimbursementDocumentImageObligatorio, reimbursementExpenceBtnContinue,
          reimbursementExpenceConceptos, reimbursementExpenceConceptosLayout,
          reimbursementExpenceCountry, reimbursementExpenceCountryLayout,
          reimbursementExpenceFacturas, reimbursementExpenceFecha, reimbursementExpenceFechaLayout,
          reimbursementExpenceForm, reimbursementExpenceImporte, reimbursementExpenceImporteLayout,
          reimbursementExpenceLoading, reimbursementExpenceLoadingLayout,
          reimbursementExpenceMesageFile, reimbursementExpenceMoneda, reimbursementExpenceMonedaLayout,
          reimbursementExpenceObservaciones, reimbursementExpenceObservacionesLayout,
          reimbursementExpenceRecibos, reimbursementExpenceSubtitle, scrollView6, toolbarTransparente2);
    }
    // Converts the failing numeric ID to its resource name in the form package:id/entry; a missing
    // scrollView6, for example, gives a name ending in id/scrollView6. The local's name matches
    // the label, which Java permits because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the ID in the message exposes a layout that lacks a required view at bind
    // time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
