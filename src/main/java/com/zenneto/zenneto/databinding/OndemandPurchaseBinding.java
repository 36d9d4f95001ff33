/*
 * Gives typed access to twelve views of the fragment_ondemand_purchase layout, whose root is a
 * ConstraintLayout: two BotonCargando buttons, an arrow image, five text views, three linear
 * layouts and a toolbar. inflate builds the layout and hands the root to bind, and bind can also
 * be used on its own. bind looks up each id beneath the root in order and builds the object only
 * once all are present, so no field is null afterwards. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.BotonCargando;

public final class OndemandPurchaseBinding {
  /**
   * The root passed to bind. It is not among the twelve lookups, because only views beneath it are
   * searched.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout botones;

  public final ImageView btnArrow;

  public final BotonCargando btnOndemandBookmydoctor;

  public final BotonCargando btnOndemandTelemed;

  public final TextView ondemandHdiw;

  public final LinearLayout ondemandLlWhatIsPrimaryCare;

  /**
   * A LinearLayout inside the root, found by the id ondemand_purchase; it is a different view from
   * rootView even though it shares the layout's name.
   */
  public final LinearLayout ondemandPurchase;

  public final TextView ondemandTerms0;

  public final TextView ondemandTerms1;

  public final TextView ondemandTerms2;

  public final TextView ondemandTerms3;

  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Private; only bind constructs instances, after checking each argument.
   */
  private OndemandPurchaseBinding(ConstraintLayout rootView, LinearLayout botones, ImageView btnArrow,
      BotonCargando btnOndemandBookmydoctor, BotonCargando btnOndemandTelemed, TextView ondemandHdiw,
      LinearLayout ondemandLlWhatIsPrimaryCare, LinearLayout ondemandPurchase, TextView ondemandTerms0,
      TextView ondemandTerms1, TextView ondemandTerms2, TextView ondemandTerms3,
      ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnArrow = btnArrow;
    this.btnOndemandBookmydoctor = btnOndemandBookmydoctor;
    this.btnOndemandTelemed = btnOndemandTelemed;
    this.ondemandHdiw = ondemandHdiw;
    this.ondemandLlWhatIsPrimaryCare = ondemandLlWhatIsPrimaryCare;
    this.ondemandPurchase = ondemandPurchase;
    this.ondemandTerms0 = ondemandTerms0;
    this.ondemandTerms1 = ondemandTerms1;
    this.ondemandTerms2 = ondemandTerms2;
    this.ondemandTerms3 = ondemandTerms3;
    this.toolbarTransparente = toolbarTransparente;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OndemandPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument lets parent lend layout parameters without attaching the root. Attachment
    // happens only through the explicit addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_ondemand_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OndemandPurchaseBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be reported after the block.
    int id;
    // Any break lands after this block with id set to the lookup that failed; reaching the return
    // means all twelve were found.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btn_arrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_ondemand_bookmydoctor;
      // Both BotonCargando fields come from the app's utiles package, so a layout that puts a
      // different button class under these ids throws ClassCastException here.
      BotonCargando btnOndemandBookmydoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnOndemandBookmydoctor == null) {
        break missingId;
      }

      id = R.id.btn_ondemand_telemed;
      BotonCargando btnOndemandTelemed = ViewBindings.findChildViewById(rootView, id);
      if (btnOndemandTelemed == null) {
        break missingId;
      }

      id = R.id.ondemand_hdiw;
      TextView ondemandHdiw = ViewBindings.findChildViewById(rootView, id);
      if (ondemandHdiw == null) {
        break missingId;
      }

      id = R.id.ondemand_llWhatIsPrimaryCare;
      LinearLayout ondemandLlWhatIsPrimaryCare = ViewBindings.findChildViewById(rootView, id);
      if (ondemandLlWhatIsPrimaryCare == null) {
        break missingId;
      }

      id = R.id.ondemand_purchase;
      LinearLayout ondemandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ondemandPurchase == null) {
        break missingId;
      }

      // The four terms views are looked up separately. A miss on terms1 reports ondemand_terms1
      // even if terms2 and terms3 are also absent.
      id = R.id.ondemand_terms0;
      TextView ondemandTerms0 = ViewBindings.findChildViewById(rootView, id);
      if (ondemandTerms0 == null) {
        break missingId;
      }

      id = R.id.ondemand_terms1;
      TextView ondemandTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (ondemandTerms1 == null) {
        break missingId;
      }

      id = R.id.ondemand_terms2;
      TextView ondemandTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (ondemandTerms2 == null) {
        break missingId;
      }

      id = R.id.ondemand_terms3;
      TextView ondemandTerms3 = ViewBindings.findChildViewById(rootView, id);
      if (ondemandTerms3 == null) {
        break missingId;
      }

      // Same id as the toolbar in GrabarCompaneroBinding; there is no clash, because each binding
      // searches only beneath its own root.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new OndemandPurchaseBinding((ConstraintLayout) rootView, botones, btnArrow,
          btnOndemandBookmydoctor, btnOndemandTelemed, ondemandHdiw, ondemandLlWhatIsPrimaryCare,
          ondemandPurchase, ondemandTerms0, ondemandTerms1, ondemandTerms2, ondemandTerms3,
          toolbarTransparente);
    }
    // getResourceName gives the package:type/name form of the failing id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
