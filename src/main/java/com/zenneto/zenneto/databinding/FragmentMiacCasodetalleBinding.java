/*
 * Binds the views of the fragment_miac_casodetalle layout to typed fields for a case-detail
 * screen. inflate inflates the layout, optionally attaches it, and calls bind. bind resolves 23
 * child views by id, in id-name order rather than field order, and stops at the first missing one.
 * The root is cast to ACConstraintLayoutRC only after all lookups have passed, so a returned
 * binding has every field non-null.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Built only by bind, which null-checks each view before calling the private constructor.
 */
public final class FragmentMiacCasodetalleBinding {
  /**
   * Unlike the other bindings here, no public field aliases the root, so getRoot() is the only way
   * to reach it.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final LoadingButtonRC btnWhatsapp;

  /**
   * Found by id item_mycase_layout_case among the root's children, so it is a separate view from
   * rootView even though both share a type.
   */
  @NonNull
  public final ACConstraintLayoutRC caseLayout;

  @NonNull
  public final TextViewLinkRC caseNumberLabel;

  @NonNull
  public final TextViewLinkRC caseNumberValue;

  @NonNull
  public final ImageView caseCopyCase;

  @NonNull
  public final TextViewLinkRC dateLabel;

  @NonNull
  public final TextViewLinkRC dateValue;

  @NonNull
  public final TextViewLinkRC detailLabel;

  @NonNull
  public final TextViewLinkRC detailValue;

  @NonNull
  public final TextViewLinkRC helpLabel;

  /**
   * Typed as plain View, so bind accepts any view class under casodetalle_loading_layout.
   */
  @NonNull
  public final View loadingLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextViewLinkRC locationLabel;

  @NonNull
  public final TextViewLinkRC locationValue;

  /**
   * Typed as TextView, not TextViewLinkRC. The same holds for roleLabel, roleSeparator and
   * statusLabel.
   */
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayoutCompat passengerLayout;

  @NonNull
  public final TextView roleLabel;

  @NonNull
  public final TextView roleSeparator;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextViewLinkRC statusValue;

  @NonNull
  public final TextViewLinkRC typeLabel;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Parameter order follows the fields, not the lookup order used in bind.
   */
  private FragmentMiacCasodetalleBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat actionLayout, @NonNull LoadingButtonRC btnWhatsapp,
      @NonNull ACConstraintLayoutRC caseLayout, @NonNull TextViewLinkRC caseNumberLabel,
      @NonNull TextViewLinkRC caseNumberValue, @NonNull ImageView caseCopyCase,
      @NonNull TextViewLinkRC dateLabel, @NonNull TextViewLinkRC dateValue,
      @NonNull TextViewLinkRC detailLabel, @NonNull TextViewLinkRC detailValue,
      @NonNull TextViewLinkRC helpLabel, @NonNull View loadingLayout,
      @NonNull ProgressBar loading, @NonNull TextViewLinkRC locationLabel,
      @NonNull TextViewLinkRC locationValue, @NonNull TextView nameLabel,
      @NonNull LinearLayoutCompat passengerLayout, @NonNull TextView roleLabel,
      @NonNull TextView roleSeparator, @NonNull TextView statusLabel,
      @NonNull TextViewLinkRC statusValue, @NonNull TextViewLinkRC typeLabel,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnWhatsapp = btnWhatsapp;
    this.caseLayout = caseLayout;
    this.caseNumberLabel = caseNumberLabel;
    this.caseNumberValue = caseNumberValue;
    this.caseCopyCase = caseCopyCase;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.helpLabel = helpLabel;
    this.loadingLayout = loadingLayout;
    this.loading = loading;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.nameLabel = nameLabel;
    this.passengerLayout = passengerLayout;
    this.roleLabel = roleLabel;
    this.roleSeparator = roleSeparator;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.typeLabel = typeLabel;
    this.toolbarTransparente = toolbarTransparente;
  }

  /**
   * Returns the root cast to ACConstraintLayoutRC, the view a fragment returns from onCreateView.
   */
  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. When attachToParent is true, parent must be non-null because it is
   * used for addView.
   */
  @NonNull
  public static FragmentMiacCasodetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, while parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_miac_casodetalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in id-name order, starting with case_copy_case, not in field order. A caller seeing
   * an error learns only the first missing id in this sequence.
   */
  @NonNull
  public static FragmentMiacCasodetalleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // A break here skips the return, so the throw after the block runs only when a lookup failed.
    missingId: {
      id = R.id.case_copy_case;
      ImageView caseCopyCase = ViewBindings.findChildViewById(rootView, id);
      if (caseCopyCase == null) {
        break missingId;
      }

      id = R.id.casodetalle_accion;
      LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.casodetalle_btn_whatsapp;
      LoadingButtonRC btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      // The progress bar is looked up before its container, casodetalle_loading_layout, simply by
      // id order. Each one must still exist on its own.
      id = R.id.casodetalle_loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.casodetalle_loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case;
      ACConstraintLayoutRC caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.mycase_ayuda_label;
      TextViewLinkRC helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.mycase_casenumber_label;
      TextViewLinkRC caseNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberLabel == null) {
        break missingId;
      }

      id = R.id.mycase_casenumber_value;
      TextViewLinkRC caseNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberValue == null) {
        break missingId;
      }

      id = R.id.mycase_date;
      TextViewLinkRC dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.mycase_date_value;
      TextViewLinkRC dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.mycase_detalle_label;
      TextViewLinkRC detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.mycase_detalle_value;
      TextViewLinkRC detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.mycase_layout_pasajero;
      LinearLayoutCompat passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.mycase_location_label;
      TextViewLinkRC locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.mycase_location_value;
      TextViewLinkRC locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.mycase_name;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.mycase_rol;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.mycase_rol_separador;
      TextView roleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (roleSeparator == null) {
        break missingId;
      }

      // The id mycase_status goes to the field statusLabel, a TextView.
      id = R.id.mycase_status;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The id mycase_status_label goes to the field statusValue, a TextViewLinkRC. A changed
      // layout must keep these view types, or the assignment fails with ClassCastException.
      id = R.id.mycase_status_label;
      TextViewLinkRC statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.mycase_type;
      TextViewLinkRC typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The same id name is used by another layout's toolbar, but the search only covers this
      // root's children, so views in other layouts are never picked up.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The root cast happens only after all 23 lookups succeed. A root of another type then
      // throws ClassCastException instead of the missing-view error.
      return new FragmentMiacCasodetalleBinding((ACConstraintLayoutRC) rootView, actionLayout,
          btnWhatsapp, caseLayout, caseNumberLabel, caseNumberValue, caseCopyCase, dateLabel,
          dateValue, detailLabel, detailValue, helpLabel, loadingLayout, loading, locationLabel,
          locationValue, nameLabel, passengerLayout, roleLabel, roleSeparator, statusLabel,
          statusValue, typeLabel, toolbarTransparente);
    }
    // id keeps the value of the failed lookup. For example, if mycase_rol is absent, the message
    // ends "<package>:id/mycase_rol" and the later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
