/*
 * Gives typed access to six views of the fragment_renova_cancelancion_ok layout: a
 * LinearLayoutCompat, a LoadingButtonRC, an icon, a title, a subtitle and a toolbar. inflate
 * creates the layout and passes its root to bind. bind checks every id in turn and constructs the
 * object only when all six are found. The first missing id is reported by name in a
 * NullPointerException, so a binding that is returned has no null fields.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class RenovaCancelacionOkBinding {
  /**
   * Cast from the view given to bind; the six fields were all found beneath it.
   */
  private final ACConstraintLayoutRC rootView;

  public final LinearLayoutCompat linearLayoutCompat;

  public final LoadingButtonRC renovaCancelacionOkBtnVolver;

  public final ACImageViewRC renovaCancelacionOkIcon;

  public final TextViewLinkRC renovaCancelacionOkSubtitle;

  public final TextViewLinkRC renovaCancelacionOkTitle;

  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Private, so bind's null checks always come before construction.
   */
  private RenovaCancelacionOkBinding(ACConstraintLayoutRC rootView,
      LinearLayoutCompat linearLayoutCompat, LoadingButtonRC renovaCancelacionOkBtnVolver,
      ACImageViewRC renovaCancelacionOkIcon, TextViewLinkRC renovaCancelacionOkSubtitle,
      TextViewLinkRC renovaCancelacionOkTitle, ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.renovaCancelacionOkBtnVolver = renovaCancelacionOkBtnVolver;
    this.renovaCancelacionOkIcon = renovaCancelacionOkIcon;
    this.renovaCancelacionOkSubtitle = renovaCancelacionOkSubtitle;
    this.renovaCancelacionOkTitle = renovaCancelacionOkTitle;
    this.toolbarTransparente = toolbarTransparente;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static RenovaCancelacionOkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView gives the root parent's layout parameters
    // either way. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_renova_cancelancion_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RenovaCancelacionOkBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be reported after the block.
    int id;
    // Leaving the block by break means a lookup failed, and id still holds that lookup's id for
    // the message below.
    missingId: {
      // This id and toolbarTransparente2 below carry a 2 suffix that their fields drop, so search
      // the layout by id, not by field name.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_ok_btn_volver;
      LoadingButtonRC renovaCancelacionOkBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (renovaCancelacionOkBtnVolver == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_ok_icon;
      ACImageViewRC renovaCancelacionOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (renovaCancelacionOkIcon == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_ok_subtitle;
      TextViewLinkRC renovaCancelacionOkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaCancelacionOkSubtitle == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_ok_title;
      TextViewLinkRC renovaCancelacionOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaCancelacionOkTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The cast requires the layout root to be an ACConstraintLayoutRC and throws
      // ClassCastException otherwise.
      return new RenovaCancelacionOkBinding((ACConstraintLayoutRC) rootView, linearLayoutCompat,
          renovaCancelacionOkBtnVolver, renovaCancelacionOkIcon, renovaCancelacionOkSubtitle,
          renovaCancelacionOkTitle, toolbarTransparente);
    }
    // If the subtitle is absent but the title exists, the message ends in
    // id/renova_cancelacion_ok_subtitle, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
