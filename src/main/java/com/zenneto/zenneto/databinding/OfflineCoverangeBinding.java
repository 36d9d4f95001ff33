/*
 * Binds the layout fragment_offline_coverange, whose root is a LinearLayout, to a holder with a
 * card container, one LoadingButtonRC, a toolbar and four TextViews. inflate produces a detached
 * tree, attaches it only on request, and passes it to bind, which finds each child by identifier
 * in a fixed order. An instance exists only after all seven lookups succeed, so each field is
 * final and non-null. A missing child or a root of the wrong type makes bind throw instead.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class OfflineCoverangeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardContainer;

  @NonNull
  public final LoadingButtonRC coverangeButton;

  @NonNull
  public final TextView datesExpiration;

  @NonNull
  public final TextView datesFrom;

  @NonNull
  public final TextView pax;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  @NonNull
  public final TextView voucherValue;

  /**
   * All four TextView parameters share one type, so swapping datesExpiration, datesFrom, pax or
   * voucherValue in the call from bind would compile but wire the wrong view to a field.
   */
  private OfflineCoverangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat cardContainer, @NonNull LoadingButtonRC coverangeButton,
      @NonNull ACToolbarTransparente toolbarTransparente, @NonNull TextView datesExpiration,
      @NonNull TextView datesFrom, @NonNull TextView pax, @NonNull TextView voucherValue) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.coverangeButton = coverangeButton;
    this.datesExpiration = datesExpiration;
    this.datesFrom = datesFrom;
    this.pax = pax;
    this.toolbarTransparente = toolbarTransparente;
    this.voucherValue = voucherValue;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OfflineCoverangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning the parent, so bind below always gets this layout's
    // LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_offline_coverange, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineCoverangeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Identifiers are checked in this order; if both cl_card_container and tvMiACPax were
      // absent, only cl_card_container would appear in the message, because the first break skips
      // the remaining lookups.
      id = R.id.cl_card_container;
      LinearLayoutCompat cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.frg_coverange_btn_ver;
      LoadingButtonRC coverangeButton = ViewBindings.findChildViewById(rootView, id);
      if (coverangeButton == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      id = R.id.tvMiACDatesExpiration;
      TextView datesExpiration = ViewBindings.findChildViewById(rootView, id);
      if (datesExpiration == null) {
        break missingId;
      }

      id = R.id.tvMiACDatesFrom;
      TextView datesFrom = ViewBindings.findChildViewById(rootView, id);
      if (datesFrom == null) {
        break missingId;
      }

      id = R.id.tvMiACPax;
      TextView pax = ViewBindings.findChildViewById(rootView, id);
      if (pax == null) {
        break missingId;
      }

      id = R.id.tvMiACVoucherValue;
      TextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new OfflineCoverangeBinding((LinearLayout) rootView, cardContainer, coverangeButton,
          toolbarTransparente, datesExpiration, datesFrom, pax, voucherValue);
    }
    // The message uses the resource name rather than the raw integer, so the failing identifier
    // can be matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
