/*
 * Wraps one inflated item_draft view tree and exposes its root plus eight child views as final
 * fields, so callers reach them without repeated id lookups. inflate builds the tree and hands it
 * to bind. bind resolves each child by id in a fixed order and builds the instance only if every
 * lookup succeeds; otherwise it throws, naming the first id it could not find. An instance only
 * holds references and keeps no other state.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;

public final class ItemDraftBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayoutCompat passengerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the id linearLayout4, whose name does not match this field's name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ItemDraftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView editButton,
      @NonNull TextView dateText, @NonNull LinearLayoutCompat passengerLayout,
      @NonNull TextView nameText, @NonNull TextView roleText, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.dateText = dateText;
    this.passengerLayout = passengerLayout;
    this.nameText = nameText;
    this.roleText = roleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested. Passing parent still gives the
    // root layout parameters suited to that parent, and the attach then happens explicitly below,
    // so one root instance is both attached and bound.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Any null lookup breaks to the error path while id
    // still holds the id that failed. Lookups run in this order, so if both buttons are absent
    // only the delete button's id is reported.
    missingId: {
      id = R.id.item_draft_btn_delete;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_draft_btn_edit;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.item_draft_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_draft_layout_pasajero;
      LinearLayoutCompat passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.item_draft_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_draft_rol;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.item_draft_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new ItemDraftBinding((LinearLayoutCompat) rootView, deleteButton, editButton, dateText,
          passengerLayout, nameText, roleText, titleText, contentLayout);
    }
    // Turns the numeric id into its resource name so the message is readable, for example
    // com.zenneto.zenneto:id/item_draft_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
