/*
 * Resolves fifteen child views of one inflated layout, rooted at an ACConstraintLayoutRC and
 * spread over nine view classes, into final typed fields. inflate creates the layout and hands its
 * root to bind, and bind can also take a root inflated elsewhere. bind looks the children up one
 * by one in a fixed order. It constructs the binding only when every lookup has found its view,
 * and otherwise throws a NullPointerException naming the first id that was not found. Because
 * every field is final and set once, a binding describes exactly one root.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout {@code fragment_reimbursements_update_documents.xml}.
 *
 * <p>Obtain an instance through {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ReimbursementUpdateDocumentsBinding {
  /**
   * Exposed only through getRoot, as the same object that was passed to bind.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC reimbursementCasenumberLabel;

  @NonNull
  public final TextViewLinkRC reimbursementCasenumberValue;

  /**
   * A plain ImageView, unlike the ShapeableImageView in reintegroEstadoIcono, so
   * ShapeableImageView methods such as setShapeAppearanceModel are not available through this
   * field.
   */
  @NonNull
  public final ImageView reimbursementCopyCase;

  @NonNull
  public final TextViewLinkRC reimbursementDate;

  @NonNull
  public final TextViewLinkRC reimbursementDateValue;

  @NonNull
  public final LoadingButtonRC reimbursementDocumentBtnContinue;

  @NonNull
  public final ACFormRC reimbursementDocumentForm;

  /**
   * Typed as LinearLayout, so callers get only LinearLayout members here, whatever the id
   * suggests.
   */
  @NonNull
  public final LinearLayout reimbursementDocumentImageObligatorio;

  @NonNull
  public final LinearLayout reimbursementDocumentLayoutForm;

  @NonNull
  public final FrameLayout reimbursementDocumentMesaggeFile;

  @NonNull
  public final TextViewLinkRC reimbursementDocumentSubtitle;

  @NonNull
  public final TextViewLinkRC reimbursementType;

  @NonNull
  public final ShapeableImageView reintegroEstadoIcono;

  /**
   * A second ACConstraintLayoutRC looked up below the root by its own id, so it is a distinct view
   * from rootView despite the shared type.
   */
  @NonNull
  public final ACConstraintLayoutRC reintegroLayoutReintegro;

  /**
   * Bound from the same R.id.toolbarTransparente2 constant that LoginChangePassOkBinding uses.
   */
  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so bind is the sole caller. Many parameters share a type (six TextViewLinkRC and two
   * LinearLayout), so arguments swapped in bind would still compile and bind views to the wrong
   * fields. The order here must match the call in bind.
   */
  private ReimbursementUpdateDocumentsBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC reimbursementCasenumberLabel,
      @NonNull TextViewLinkRC reimbursementCasenumberValue,
      @NonNull ImageView reimbursementCopyCase, @NonNull TextViewLinkRC reimbursementDate,
      @NonNull TextViewLinkRC reimbursementDateValue,
      @NonNull LoadingButtonRC reimbursementDocumentBtnContinue,
      @NonNull ACFormRC reimbursementDocumentForm,
      @NonNull LinearLayout reimbursementDocumentImageObligatorio,
      @NonNull LinearLayout reimbursementDocumentLayoutForm,
      @NonNull FrameLayout reimbursementDocumentMesaggeFile,
      @NonNull TextViewLinkRC reimbursementDocumentSubtitle,
      @NonNull TextViewLinkRC reimbursementType, @NonNull ShapeableImageView reintegroEstadoIcono,
      @NonNull ACConstraintLayoutRC reintegroLayoutReintegro,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.reimbursementCasenumberLabel = reimbursementCasenumberLabel;
    this.reimbursementCasenumberValue = reimbursementCasenumberValue;
    this.reimbursementCopyCase = reimbursementCopyCase;
    this.reimbursementDate = reimbursementDate;
    this.reimbursementDateValue = reimbursementDateValue;
    this.reimbursementDocumentBtnContinue = reimbursementDocumentBtnContinue;
    this.reimbursementDocumentForm = reimbursementDocumentForm;
    this.reimbursementDocumentImageObligatorio = reimbursementDocumentImageObligatorio;
    this.reimbursementDocumentLayoutForm = reimbursementDocumentLayoutForm;
    this.reimbursementDocumentMesaggeFile = reimbursementDocumentMesaggeFile;
    this.reimbursementDocumentSubtitle = reimbursementDocumentSubtitle;
    this.reimbursementType = reimbursementType;
    this.reintegroEstadoIcono = reintegroEstadoIcono;
    this.reintegroLayoutReintegro = reintegroLayoutReintegro;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementUpdateDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs, with
    // parent used only for its layout params.
    View root = inflater.inflate(R.layout.fragment_reimbursements_update_documents, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementUpdateDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from any null check skips the return below and falls to the error path with id
    // unchanged. For example, if reimbursement_date and reimbursement_type were both absent, the
    // label, value and copy lookups would succeed and the fourth lookup would break. The message
    // would then name reimbursement_date, and reimbursement_type would never be checked.
    missingId: {
      id = R.id.reimbursement_casenumber_label;
      TextViewLinkRC reimbursementCasenumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCasenumberLabel == null) {
        break missingId;
      }

      id = R.id.reimbursement_casenumber_value;
      TextViewLinkRC reimbursementCasenumberValue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCasenumberValue == null) {
        break missingId;
      }

      id = R.id.reimbursement_copy_case;
      ImageView reimbursementCopyCase = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCopyCase == null) {
        break missingId;
      }

      id = R.id.reimbursement_date;
      TextViewLinkRC reimbursementDate = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDate == null) {
        break missingId;
      }

      id = R.id.reimbursement_date_value;
      TextViewLinkRC reimbursementDateValue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDateValue == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_btn_continue;
      LoadingButtonRC reimbursementDocumentBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentBtnContinue == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_form;
      ACFormRC reimbursementDocumentForm = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentForm == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_obligatorio;
      // The lookup's generic result is cast to the declared type at this assignment, so a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      LinearLayout reimbursementDocumentImageObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentImageObligatorio == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_layout_form;
      LinearLayout reimbursementDocumentLayoutForm = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentLayoutForm == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_mesagge_file;
      FrameLayout reimbursementDocumentMesaggeFile = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentMesaggeFile == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_subtitle;
      TextViewLinkRC reimbursementDocumentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_type;
      TextViewLinkRC reimbursementType = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementType == null) {
        break missingId;
      }

      id = R.id.reintegro_estado_icono;
      ShapeableImageView reintegroEstadoIcono = ViewBindings.findChildViewById(rootView, id);
      if (reintegroEstadoIcono == null) {
        break missingId;
      }

      id = R.id.reintegro_layout_reintegro;
      ACConstraintLayoutRC reintegroLayoutReintegro = ViewBindings.findChildViewById(rootView, id);
      if (reintegroLayoutReintegro == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the root is not an ACConstraintLayoutRC.
      return new ReimbursementUpdateDocumentsBinding((ACConstraintLayoutRC) rootView,
          reimbursementCasenumberLabel, reimbursementCasenumberValue, reimbursementCopyCase,
          reimbursementDate, reimbursementDateValue, reimbursementDocumentBtnContinue,
          reimbursementDocumentForm, reimbursementDocumentImageObligatorio,
          reimbursementDocumentLayoutForm, reimbursementDocumentMesaggeFile,
          reimbursementDocumentSubtitle, reimbursementType, reintegroEstadoIcono,
          reintegroLayoutReintegro, toolbarTransparente2);
    }
    // Converts the failing id into its full resource name for the message; id is always set here,
    // since every break comes after an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
