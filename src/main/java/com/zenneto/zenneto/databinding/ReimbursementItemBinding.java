/*
 * Binds one item_reimbursement row, giving direct access to its twelve required child views. These
 * are the case number and date label/value pairs, name, role, status, type, an action link, a copy
 * icon and two nested layouts. inflate creates the row, and bind resolves each child by ID in
 * declaration order, failing on the first one absent. The binding stores only these references.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * A view binding with direct references to all views inside a layout.
 * Individual views are available directly via public final fields.
 */
public final class ReimbursementItemBinding {
  /**
   * Root of the row, cast from the view given to bind, so that view must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewLinkRC caseNumberLabel;

  @NonNull
  public final TextViewLinkRC caseNumberValue;

  @NonNull
  public final TextViewLinkRC action;

  @NonNull
  public final ImageView copyCaseButton;

  @NonNull
  public final TextViewLinkRC dateLabel;

  @NonNull
  public final TextViewLinkRC dateValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextViewLinkRC type;

  /**
   * Resolved from item_reintegro_layout_pasajero; a container found under the root, separate from
   * the root itself.
   */
  @NonNull
  public final LinearLayoutCompat passengerLayout;

  /**
   * Resolved from item_reintegro_layout_reintegro.
   */
  @NonNull
  public final ACConstraintLayoutRC refundLayout;

  private ReimbursementItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewLinkRC caseNumberLabel, @NonNull TextViewLinkRC caseNumberValue,
      @NonNull TextViewLinkRC action, @NonNull ImageView copyCaseButton,
      @NonNull TextViewLinkRC dateLabel, @NonNull TextViewLinkRC dateValue, @NonNull TextView name,
      @NonNull TextView role, @NonNull TextView status, @NonNull TextViewLinkRC type,
      @NonNull LinearLayoutCompat passengerLayout, @NonNull ACConstraintLayoutRC refundLayout) {
    this.rootView = rootView;
    this.caseNumberLabel = caseNumberLabel;
    this.caseNumberValue = caseNumberValue;
    this.action = action;
    this.copyCaseButton = copyCaseButton;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.name = name;
    this.role = role;
    this.status = status;
    this.type = type;
    this.passengerLayout = passengerLayout;
    this.refundLayout = refundLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent-specific layout params; when
    // attachToParent is true, parent must be non-null for the add.
    View root = inflater.inflate(R.layout.item_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementItemBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share this block, and each null check breaks out, skipping every later
    // lookup. With item_mycase_casenumber_label and item_mycase_casenumber_value found but
    // item_reimbursement_action missing, only three searches run and the error names
    // item_reimbursement_action.
    missingId: {
      id = R.id.item_mycase_casenumber_label;
      TextViewLinkRC caseNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberLabel == null) {
        break missingId;
      }

      id = R.id.item_mycase_casenumber_value;
      TextViewLinkRC caseNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberValue == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_action;
      TextViewLinkRC action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_copy_case;
      // A view found under this ID that is not an ImageView fails the inferred cast with
      // ClassCastException rather than reaching the null check.
      ImageView copyCaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCaseButton == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_date;
      TextViewLinkRC dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_date_value;
      TextViewLinkRC dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_rol;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_reimbursement_type;
      TextViewLinkRC type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.item_reintegro_layout_pasajero;
      LinearLayoutCompat passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.item_reintegro_layout_reintegro;
      ACConstraintLayoutRC refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      return new ReimbursementItemBinding((LinearLayoutCompat) rootView, caseNumberLabel,
          caseNumberValue, action, copyCaseButton, dateLabel, dateValue, name, role, status, type,
          passengerLayout, refundLayout);
    }
    // Reached only via a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
