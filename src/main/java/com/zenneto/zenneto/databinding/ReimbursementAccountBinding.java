package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Gives typed references to the seven views of the fragment_reimbursements_account layout: a
 * continue button, a form, two linear layouts, an exit link, a required-document area and a
 * toolbar. Callers either inflate the layout or bind an existing tree. bind resolves each id in a
 * fixed order, builds the binding only when all are present, and otherwise throws naming the first
 * missing id.
 */
public final class ReimbursementAccountBinding {
  /**
   * Top view of the layout, returned by getRoot. bind's cast makes ACConstraintLayoutRC a
   * requirement for the layout's outer element.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC btnContinue;

  @NonNull
  public final ACFormRC form;

  /**
   * Resolved from id reimbursement_account_layout_540 and typed as LinearLayoutCompat, while
   * layoutForm and documentImageObligatorio are plain LinearLayout. The layout must use these
   * exact classes, or the typed lookups fail with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat layout540;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Despite the btn prefix, this is a TextViewLinkRC resolved from id reimbursement_btn_salir, not
   * a LoadingButtonRC like btnContinue.
   */
  @NonNull
  public final TextViewLinkRC btnSalir;

  @NonNull
  public final LinearLayout documentImageObligatorio;

  /**
   * Resolved from id toolbarTransparente2, the same id AssistOkBinding reads from its layout.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  private ReimbursementAccountBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC btnContinue, @NonNull ACFormRC form,
      @NonNull LinearLayoutCompat layout540, @NonNull LinearLayout layoutForm,
      @NonNull TextViewLinkRC btnSalir, @NonNull LinearLayout documentImageObligatorio,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.form = form;
    this.layout540 = layout540;
    this.layoutForm = layoutForm;
    this.btnSalir = btnSalir;
    this.documentImageObligatorio = documentImageObligatorio;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attachToRoot set to false, so the layout's
    // own root is returned. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reimbursements_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here and skips construction. id keeps the id that failed, so the
    // exception below names the first absent view in this order.
    missingId: {
      id = R.id.reimbursement_account_btn_continue;
      LoadingButtonRC btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.reimbursement_account_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.reimbursement_account_layout_540;
      LinearLayoutCompat layout540 = ViewBindings.findChildViewById(rootView, id);
      if (layout540 == null) {
        break missingId;
      }

      id = R.id.reimbursement_account_layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.reimbursement_btn_salir;
      TextViewLinkRC btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_obligatorio;
      LinearLayout documentImageObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (documentImageObligatorio == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all seven views were found. The root is cast here.
      return new ReimbursementAccountBinding((ACConstraintLayoutRC) rootView, btnContinue, form,
          layout540, layoutForm, btnSalir, documentImageObligatorio, toolbar);
    }
    // Produces a name of the form package:id/reimbursement_account_form for the missing view, used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
