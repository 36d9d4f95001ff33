/*
 * Holds typed references to the views of the fragment_reintegro_expencefail layout: title,
 * subtitle, icon, a retry button, two back controls of different types, a LinearLayoutCompat and a
 * transparent toolbar. bind, reached directly or through inflate, searches rootView for each of
 * the eight IDs. It stops and throws at the first absent one, and otherwise passes them all to the
 * private constructor. The object has no behaviour beyond exposing these views and the root.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentReintegroExpenceFailBinding {
  @androidx.annotation.NonNull
  private final ACConstraintLayoutRC rootView;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @androidx.annotation.NonNull
  public final LoadingButtonRC reimbursementFailBtnReintentar;

  /**
   * Both back controls are required, each under its own ID: reimbursementFailBtnVolver as a
   * TextViewLinkRC and reimbursementFailBtnVolverRojo as a LoadingButtonRC. bind throws if either
   * is removed from the layout.
   */
  @androidx.annotation.NonNull
  public final TextViewLinkRC reimbursementFailBtnVolver;

  @androidx.annotation.NonNull
  public final LoadingButtonRC reimbursementFailBtnVolverRojo;

  @androidx.annotation.NonNull
  public final TextViewLinkRC reimbursementFailSubtitle;

  @androidx.annotation.NonNull
  public final TextViewLinkRC reimbursementFailTitle;

  @androidx.annotation.NonNull
  public final ACImageViewRC reimbursementOkIcon;

  @androidx.annotation.NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private so an instance exists only after bind has confirmed all eight children are present.
   */
  private FragmentReintegroExpenceFailBinding(@androidx.annotation.NonNull ACConstraintLayoutRC rootView,
      @androidx.annotation.NonNull LinearLayoutCompat linearLayoutCompat2,
      @androidx.annotation.NonNull LoadingButtonRC reimbursementFailBtnReintentar,
      @androidx.annotation.NonNull TextViewLinkRC reimbursementFailBtnVolver,
      @androidx.annotation.NonNull LoadingButtonRC reimbursementFailBtnVolverRojo,
      @androidx.annotation.NonNull TextViewLinkRC reimbursementFailSubtitle,
      @androidx.annotation.NonNull TextViewLinkRC reimbursementFailTitle,
      @androidx.annotation.NonNull ACImageViewRC reimbursementOkIcon,
      @androidx.annotation.NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.reimbursementFailBtnReintentar = reimbursementFailBtnReintentar;
    this.reimbursementFailBtnVolver = reimbursementFailBtnVolver;
    this.reimbursementFailBtnVolverRojo = reimbursementFailBtnVolverRojo;
    this.reimbursementFailSubtitle = reimbursementFailSubtitle;
    this.reimbursementFailTitle = reimbursementFailTitle;
    this.reimbursementOkIcon = reimbursementOkIcon;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @androidx.annotation.NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentReintegroExpenceFailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent provide layout parameters without adding the view.
    // Adding is then decided by attachToParent, and a true value with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_reintegro_expencefail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentReintegroExpenceFailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Carries the ID currently being looked up; after a break it still names the one that was
    // missing, which the message below reports.
    int id;
    missingId: {
      id = R.id.linearLayoutCompat2;
      // linearLayoutCompat2 is checked first, so when several IDs are missing it is the one
      // reported; findChildViewById looks only among descendants of rootView.
      LinearLayoutCompat linearLayoutCompat2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_reintentar;
      LoadingButtonRC reimbursementFailBtnReintentar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnReintentar == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver;
      TextViewLinkRC reimbursementFailBtnVolver = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnVolver == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver_rojo;
      LoadingButtonRC reimbursementFailBtnVolverRojo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnVolverRojo == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_subtitle;
      TextViewLinkRC reimbursementFailSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_title;
      TextViewLinkRC reimbursementFailTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailTitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC reimbursementOkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Reached only if none of the eight lookups returned null; the cast fails with
      // ClassCastException when the layout's top element is not an ACConstraintLayoutRC.
      return new FragmentReintegroExpenceFailBinding((ACConstraintLayoutRC) rootView,
          linearLayoutCompat2, reimbursementFailBtnReintentar, reimbursementFailBtnVolver,
          reimbursementFailBtnVolverRojo, reimbursementFailSubtitle, reimbursementFailTitle,
          reimbursementOkIcon, toolbarTransparente2);
    }
    // getResourceName gives the package:id/name form, so a missing toolbarTransparente2, for
    // example, produces a message ending in id/toolbarTransparente2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
