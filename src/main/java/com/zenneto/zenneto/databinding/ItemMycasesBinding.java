/*
 * Holds typed references to the root and twelve named children of the item_mycases layout. These
 * include an action control, a copy image, label/value text pairs for a case number and a date,
 * case and passenger containers, and name, role, status and type texts. inflate builds the tree
 * and passes it to bind, the only place instances are made. bind resolves each child by id in a
 * fixed order and constructs the holder only when all twelve are present. The first absent child
 * aborts the lookup and is reported by its resource name. Fields are final, so one binding stays
 * tied to one view tree.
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

public final class ItemMycasesBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewLinkRC actionButton;

  @NonNull
  public final ImageView copyCaseImage;

  @NonNull
  public final TextViewLinkRC caseNumberLabel;

  @NonNull
  public final TextViewLinkRC caseNumberValue;

  @NonNull
  public final TextViewLinkRC dateLabel;

  @NonNull
  public final TextViewLinkRC dateValue;

  @NonNull
  public final ACConstraintLayoutRC caseLayout;

  /**
   * Same class as rootView but a separate view found by id below it; getRoot and passengerLayout
   * are not interchangeable.
   */
  @NonNull
  public final LinearLayoutCompat passengerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextViewLinkRC typeText;

  /**
   * Private, so bind is the only constructor caller and the order of parameters matches its
   * lookups.
   */
  private ItemMycasesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewLinkRC actionButton, @NonNull ImageView copyCaseImage,
      @NonNull TextViewLinkRC caseNumberLabel, @NonNull TextViewLinkRC caseNumberValue,
      @NonNull TextViewLinkRC dateLabel, @NonNull TextViewLinkRC dateValue,
      @NonNull ACConstraintLayoutRC caseLayout, @NonNull LinearLayoutCompat passengerLayout,
      @NonNull TextView nameText, @NonNull TextView roleText, @NonNull TextView statusText,
      @NonNull TextViewLinkRC typeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.copyCaseImage = copyCaseImage;
    this.caseNumberLabel = caseNumberLabel;
    this.caseNumberValue = caseNumberValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.caseLayout = caseLayout;
    this.passengerLayout = passengerLayout;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's root rather than the parent, so
    // bind can cast it to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.item_mycases, parent, false);
    // Attachment is done by hand; with attachToParent true a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycasesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups stop at the first null and leave id at that check. For example, if item_mycase_date
    // and item_mycase_status are both missing, the fifth check fails before the eleventh, so only
    // item_mycase_date is reported.
    missingId: {
      id = R.id.item_case_action;
      TextViewLinkRC actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_case_copy_case;
      ImageView copyCaseImage = ViewBindings.findChildViewById(rootView, id);
      if (copyCaseImage == null) {
        break missingId;
      }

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

      // dateLabel and dateValue come from two ids, like caseNumberLabel and caseNumberValue; a
      // layout with only one of a pair fails the other lookup.
      id = R.id.item_mycase_date;
      TextViewLinkRC dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.item_mycase_date_value;
      TextViewLinkRC dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case;
      ACConstraintLayoutRC caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_pasajero;
      LinearLayoutCompat passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.item_mycase_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_mycase_rol;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.item_mycase_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.item_mycase_type;
      TextViewLinkRC typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded. The cast requires the layout's top
      // view to be a LinearLayoutCompat, otherwise ClassCastException is thrown here.
      return new ItemMycasesBinding((LinearLayoutCompat) rootView, actionButton, copyCaseImage,
          caseNumberLabel, caseNumberValue, dateLabel, dateValue, caseLayout, passengerLayout,
          nameText, roleText, statusText, typeText);
    }
    // Resolves the failing int id to package:type/entry text so the exception names the view, for
    // example ...:id/item_mycase_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
