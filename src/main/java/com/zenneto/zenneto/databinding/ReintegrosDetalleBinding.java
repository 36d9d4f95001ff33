/*
 * Gives typed access to a fragment_frg_reintegros_detalle view tree: its ACConstraintLayoutRC root
 * and 31 descendants, including text fields, copy icons, two LoadingButtonRC buttons, a
 * RecyclerView, a ComposeView, a loading indicator and the shared toolbar. inflate creates the
 * tree and delegates to bind. bind walks the ids in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name; only when every view is found does it call
 * the private constructor. Fields are final and set once, so a binding always reflects the tree it
 * was built from.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ReintegrosDetalleBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat casoDetalleAccion;

  /**
   * This and itemMycaseLayoutCase2 have the root's own class but are separate descendants, each
   * found by its own id.
   */
  @NonNull
  public final ACConstraintLayoutRC itemMycaseLayoutCase;

  @NonNull
  public final ACConstraintLayoutRC itemMycaseLayoutCase2;

  /**
   * Views with mycase_ ids sit in the same tree as the reimbursement_ views and are required just
   * as strictly.
   */
  @NonNull
  public final TextViewLinkRC mycaseCasenumberValue;

  @NonNull
  public final TextView mycaseName;

  @NonNull
  public final TextView mycaseRol;

  @NonNull
  public final TextViewLinkRC reimbursementAssistancenumberValue;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree. The binding only finds and
   * stores it and sets no content on it.
   */
  @NonNull
  public final ComposeView reimbursementAyudaLabel;

  @NonNull
  public final TextViewLinkRC reimbursementCasenumberLabel;

  /**
   * Two separate image views with ids reimbursement_copy_case and reimbursement_copy_case2; each
   * must exist on its own.
   */
  @NonNull
  public final ImageView reimbursementCopyCase;

  @NonNull
  public final ImageView reimbursementCopyCase2;

  @NonNull
  public final TextViewLinkRC reimbursementDate;

  @NonNull
  public final TextViewLinkRC reimbursementDateValue;

  /**
   * Bound from the id reimbursement_detail_add_buton, which is spelled differently from this
   * field, so search the layout by that id when tracing it.
   */
  @NonNull
  public final TextViewLinkRC reimbursementDetailAddButton;

  /**
   * This and the document button are both LoadingButtonRC; they differ only by id, so their order
   * in the constructor matters.
   */
  @NonNull
  public final LoadingButtonRC reimbursementDetailUpdateButtonBank;

  @NonNull
  public final LoadingButtonRC reimbursementDetailUpdateButtonDocument;

  @NonNull
  public final LinearLayout reimbursementDetailUpdateLayout;

  @NonNull
  public final TextViewLinkRC reimbursementDetailUpdateText;

  /**
   * Bound from reimbursement_expences_recyclerView. The binding attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView reimbursementExpencesRecyclerView;

  @NonNull
  public final TextViewLinkRC reimbursementLocationValue;

  @NonNull
  public final TextView reimbursementStatus;

  @NonNull
  public final AppCompatImageView reimbursementStatusHelp;

  @NonNull
  public final TextViewLinkRC reimbursementType;

  /**
   * Names beginning with reinburment and reinbursement are kept exactly as the ids spell them;
   * each maps to the id with the same words.
   */
  @NonNull
  public final LinearLayoutCompat reinburmentLayoutPasajero;

  @NonNull
  public final TextView reinburmentRolSeparador;

  @NonNull
  public final TextViewLinkRC reinbursementAssistanceNumber;

  @NonNull
  public final TextViewLinkRC reinbursementLocationLabel;

  @NonNull
  public final TextViewLinkRC reinbursementStatusLabel;

  @NonNull
  public final ProgressBar reintegroDetalleLoading;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View reintegroDetalleLoadingLayout;

  /**
   * Resolved from toolbartransparente, the same id the other screen bindings use; the lookup is
   * scoped to this rootView.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, such as TextViewLinkRC, so a swapped pair would still compile.
   */
  private ReintegrosDetalleBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat casoDetalleAccion,
      @NonNull ACConstraintLayoutRC itemMycaseLayoutCase,
      @NonNull ACConstraintLayoutRC itemMycaseLayoutCase2,
      @NonNull TextViewLinkRC mycaseCasenumberValue, @NonNull TextView mycaseName,
      @NonNull TextView mycaseRol, @NonNull TextViewLinkRC reimbursementAssistancenumberValue,
      @NonNull ComposeView reimbursementAyudaLabel,
      @NonNull TextViewLinkRC reimbursementCasenumberLabel,
      @NonNull ImageView reimbursementCopyCase, @NonNull ImageView reimbursementCopyCase2,
      @NonNull TextViewLinkRC reimbursementDate, @NonNull TextViewLinkRC reimbursementDateValue,
      @NonNull TextViewLinkRC reimbursementDetailAddButton,
      @NonNull LoadingButtonRC reimbursementDetailUpdateButtonBank,
      @NonNull LoadingButtonRC reimbursementDetailUpdateButtonDocument,
      @NonNull LinearLayout reimbursementDetailUpdateLayout,
      @NonNull TextViewLinkRC reimbursementDetailUpdateText,
      @NonNull RecyclerView reimbursementExpencesRecyclerView,
      @NonNull TextViewLinkRC reimbursementLocationValue, @NonNull TextView reimbursementStatus,
      @NonNull AppCompatImageView reimbursementStatusHelp,
      @NonNull TextViewLinkRC reimbursementType,
      @NonNull LinearLayoutCompat reinburmentLayoutPasajero,
      @NonNull TextView reinburmentRolSeparador,
      @NonNull TextViewLinkRC reinbursementAssistanceNumber,
      @NonNull TextViewLinkRC reinbursementLocationLabel,
      @NonNull TextViewLinkRC reinbursementStatusLabel, @NonNull ProgressBar reintegroDetalleLoading,
      @NonNull View reintegroDetalleLoadingLayout, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.casoDetalleAccion = casoDetalleAccion;
    this.itemMycaseLayoutCase = itemMycaseLayoutCase;
    this.itemMycaseLayoutCase2 = itemMycaseLayoutCase2;
    this.mycaseCasenumberValue = mycaseCasenumberValue;
    this.mycaseName = mycaseName;
    this.mycaseRol = mycaseRol;
    this.reimbursementAssistancenumberValue = reimbursementAssistancenumberValue;
    this.reimbursementAyudaLabel = reimbursementAyudaLabel;
    this.reimbursementCasenumberLabel = reimbursementCasenumberLabel;
    this.reimbursementCopyCase = reimbursementCopyCase;
    this.reimbursementCopyCase2 = reimbursementCopyCase2;
    this.reimbursementDate = reimbursementDate;
    this.reimbursementDateValue = reimbursementDateValue;
    this.reimbursementDetailAddButton = reimbursementDetailAddButton;
    this.reimbursementDetailUpdateButtonBank = reimbursementDetailUpdateButtonBank;
    this.reimbursementDetailUpdateButtonDocument = reimbursementDetailUpdateButtonDocument;
    this.reimbursementDetailUpdateLayout = reimbursementDetailUpdateLayout;
    this.reimbursementDetailUpdateText = reimbursementDetailUpdateText;
    this.reimbursementExpencesRecyclerView = reimbursementExpencesRecyclerView;
    this.reimbursementLocationValue = reimbursementLocationValue;
    this.reimbursementStatus = reimbursementStatus;
    this.reimbursementStatusHelp = reimbursementStatusHelp;
    this.reimbursementType = reimbursementType;
    this.reinburmentLayoutPasajero = reinburmentLayoutPasajero;
    this.reinburmentRolSeparador = reinburmentRolSeparador;
    this.reinbursementAssistanceNumber = reinbursementAssistanceNumber;
    this.reinbursementLocationLabel = reinbursementLocationLabel;
    this.reinbursementStatusLabel = reinbursementStatusLabel;
    this.reintegroDetalleLoading = reintegroDetalleLoading;
    this.reintegroDetalleLoadingLayout = reintegroDetalleLoadingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReintegrosDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets parent only shape the root's layout parameters; attaching is
    // done separately so the same root is then bound.
    View root = inflater.inflate(R.layout.fragment_frg_reintegros_detalle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReintegrosDetalleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the last
    // id tried.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that was
    // missing. The order matters only for which id is reported: if both casodetalle_accion and
    // toolbartransparente are absent, only casodetalle_accion appears in the exception.
    missingId: {
      id = R.id.casodetalle_accion;
      LinearLayoutCompat casoDetalleAccion = ViewBindings.findChildViewById(rootView, id);
      if (casoDetalleAccion == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case;
      ACConstraintLayoutRC itemMycaseLayoutCase = ViewBindings.findChildViewById(rootView, id);
      if (itemMycaseLayoutCase == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case2;
      ACConstraintLayoutRC itemMycaseLayoutCase2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMycaseLayoutCase2 == null) {
        break missingId;
      }

      id = R.id.mycase_casenumber_value;
      TextViewLinkRC mycaseCasenumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mycaseCasenumberValue == null) {
        break missingId;
      }

      id = R.id.mycase_name;
      TextView mycaseName = ViewBindings.findChildViewById(rootView, id);
      if (mycaseName == null) {
        break missingId;
      }

      id = R.id.mycase_rol;
      TextView mycaseRol = ViewBindings.findChildViewById(rootView, id);
      if (mycaseRol == null) {
        break missingId;
      }

      id = R.id.reimbursement_assistancenumber_value;
      TextViewLinkRC reimbursementAssistancenumberValue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementAssistancenumberValue == null) {
        break missingId;
      }

      id = R.id.reimbursement_ayuda_label;
      ComposeView reimbursementAyudaLabel = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementAyudaLabel == null) {
        break missingId;
      }

      id = R.id.reimbursement_casenumber_label;
      TextViewLinkRC reimbursementCasenumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCasenumberLabel == null) {
        break missingId;
      }

      id = R.id.reimbursement_copy_case;
      ImageView reimbursementCopyCase = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCopyCase == null) {
        break missingId;
      }

      id = R.id.reimbursement_copy_case2;
      ImageView reimbursementCopyCase2 = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementCopyCase2 == null) {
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

      id = R.id.reimbursement_detail_add_buton;
      TextViewLinkRC reimbursementDetailAddButton = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDetailAddButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_detail_update_button_bank;
      LoadingButtonRC reimbursementDetailUpdateButtonBank = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDetailUpdateButtonBank == null) {
        break missingId;
      }

      id = R.id.reimbursement_detail_update_button_document;
      LoadingButtonRC reimbursementDetailUpdateButtonDocument = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDetailUpdateButtonDocument == null) {
        break missingId;
      }

      id = R.id.reimbursement_detail_update_layout;
      LinearLayout reimbursementDetailUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDetailUpdateLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_detail_update_text;
      TextViewLinkRC reimbursementDetailUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDetailUpdateText == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences_recyclerView;
      RecyclerView reimbursementExpencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reimbursement_location_value;
      TextViewLinkRC reimbursementLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementLocationValue == null) {
        break missingId;
      }

      id = R.id.reimbursement_status;
      TextView reimbursementStatus = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementStatus == null) {
        break missingId;
      }

      id = R.id.reimbursement_status_help;
      AppCompatImageView reimbursementStatusHelp = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementStatusHelp == null) {
        break missingId;
      }

      id = R.id.reimbursement_type;
      TextViewLinkRC reimbursementType = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementType == null) {
        break missingId;
      }

      id = R.id.reinburment_layout_pasajero;
      LinearLayoutCompat reinburmentLayoutPasajero = ViewBindings.findChildViewById(rootView, id);
      if (reinburmentLayoutPasajero == null) {
        break missingId;
      }

      id = R.id.reinburment_rol_separador;
      TextView reinburmentRolSeparador = ViewBindings.findChildViewById(rootView, id);
      if (reinburmentRolSeparador == null) {
        break missingId;
      }

      id = R.id.reinbursement_assistance_number;
      TextViewLinkRC reinbursementAssistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (reinbursementAssistanceNumber == null) {
        break missingId;
      }

      id = R.id.reinbursement_location_label;
      TextViewLinkRC reinbursementLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (reinbursementLocationLabel == null) {
        break missingId;
      }

      id = R.id.reinbursement_status_label;
      TextViewLinkRC reinbursementStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (reinbursementStatusLabel == null) {
        break missingId;
      }

      id = R.id.reintegrodetalle_loading;
      ProgressBar reintegroDetalleLoading = ViewBindings.findChildViewById(rootView, id);
      if (reintegroDetalleLoading == null) {
        break missingId;
      }

      // The loading container is found separately from the ProgressBar above; both ids must be
      // present.
      id = R.id.reintegrodetalle_loading_layout;
      View reintegroDetalleLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reintegroDetalleLoadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Because many share the
      // TextViewLinkRC type, a swap here would compile and bind fields to the wrong views.
      return new ReintegrosDetalleBinding((ACConstraintLayoutRC) rootView, casoDetalleAccion,
          itemMycaseLayoutCase, itemMycaseLayoutCase2, mycaseCasenumberValue, mycaseName, mycaseRol,
          reimbursementAssistancenumberValue, reimbursementAyudaLabel,
          reimbursementCasenumberLabel, reimbursementCopyCase, reimbursementCopyCase2,
          reimbursementDate, reimbursementDateValue, reimbursementDetailAddButton,
          reimbursementDetailUpdateButtonBank, reimbursementDetailUpdateButtonDocument,
          reimbursementDetailUpdateLayout, reimbursementDetailUpdateText,
          reimbursementExpencesRecyclerView, reimbursementLocationValue, reimbursementStatus,
          reimbursementStatusHelp, reimbursementType, reinburmentLayoutPasajero,
          reinburmentRolSeparador, reinbursementAssistanceNumber, reinbursementLocationLabel,
          reinbursementStatusLabel, reintegroDetalleLoading, reintegroDetalleLoadingLayout,
          toolbar);
    }
    // Only reached by a break. For example, if reimbursement_date_value is absent, the message
    // ends with com.zenneto.zenneto:id/reimbursement_date_value, and none of the views after it
    // are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
