/*
 * Binds a layout rooted in a LinearLayoutCompat to thirteen typed child views: five
 * TextViewLinkRC, two TextViewRC and three plain TextView texts, one ImageView and two inner
 * LinearLayoutCompat groups. inflate creates the layout and passes its root to bind. bind finds
 * each child by id in the order the fields are declared, and either builds the object through the
 * private constructor or throws naming the first id it could not find. getRoot returns the root
 * passed to bind.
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
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.zenneto.telemedsdk.utils.TextViewRC;

public final class ItemMycasesOncurseBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewLinkRC actionText;

  @NonNull
  public final ImageView copyCaseButton;

  @NonNull
  public final TextViewLinkRC caseNumberLabel;

  @NonNull
  public final TextViewLinkRC caseNumberValue;

  @NonNull
  public final TextViewRC dateLabel;

  @NonNull
  public final TextViewLinkRC dateValue;

  @NonNull
  public final LinearLayoutCompat caseLayout;

  @NonNull
  public final LinearLayoutCompat passengerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextViewRC symptomLabel;

  @NonNull
  public final TextViewLinkRC symptomValue;

  /**
   * Five parameters are TextViewLinkRC and three are TextView, so a swap among them would still
   * compile; the call in bind has to keep this order.
   */
  private ItemMycasesOncurseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewLinkRC actionText, @NonNull ImageView copyCaseButton,
      @NonNull TextViewLinkRC caseNumberLabel, @NonNull TextViewLinkRC caseNumberValue,
      @NonNull TextViewRC dateLabel, @NonNull TextViewLinkRC dateValue,
      @NonNull LinearLayoutCompat caseLayout, @NonNull LinearLayoutCompat passengerLayout,
      @NonNull TextView nameText, @NonNull TextView roleText, @NonNull TextView statusText,
      @NonNull TextViewRC symptomLabel, @NonNull TextViewLinkRC symptomValue) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.copyCaseButton = copyCaseButton;
    this.caseNumberLabel = caseNumberLabel;
    this.caseNumberValue = caseNumberValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.caseLayout = caseLayout;
    this.passengerLayout = passengerLayout;
    this.nameText = nameText;
    this.roleText = roleText;
    this.statusText = statusText;
    this.symptomLabel = symptomLabel;
    this.symptomValue = symptomValue;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycasesOncurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params for parent without
    // adding it. When attachToParent is true the next line adds it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mycases_oncurse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycasesOncurseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing view. If the date
    // label and the status text are both absent, id stops at R.id.item_mycase_date and the message
    // names it, since the status check is never reached.
    missingId: {
      id = R.id.item_case_action;
      TextViewLinkRC actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.item_case_copy_case;
      ImageView copyCaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCaseButton == null) {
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

      id = R.id.item_mycase_date;
      // The generic lookup casts the result to TextViewRC at this assignment; a view under this id
      // that is not a TextViewRC throws ClassCastException here instead of being reported as
      // absent.
      TextViewRC dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.item_mycase_date_value;
      TextViewLinkRC dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case;
      // findChildViewById searches below the root only, so this inner layout can be matched only
      // as a descendant, never as the root itself.
      LinearLayoutCompat caseLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_mycase_symtom;
      TextViewRC symptomLabel = ViewBindings.findChildViewById(rootView, id);
      if (symptomLabel == null) {
        break missingId;
      }

      id = R.id.item_mycase_symtom_value;
      TextViewLinkRC symptomValue = ViewBindings.findChildViewById(rootView, id);
      if (symptomValue == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs only after all thirteen children are found, so a
      // root of another class fails with ClassCastException rather than the missing-view message.
      return new ItemMycasesOncurseBinding((LinearLayoutCompat) rootView, actionText, copyCaseButton,
          caseNumberLabel, caseNumberValue, dateLabel, dateValue, caseLayout, passengerLayout,
          nameText, roleText, statusText, symptomLabel, symptomValue);
    }
    // getResourceName expands the id to its package:type/entry name, so the message names the
    // entry, such as one ending in id/item_mycase_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
