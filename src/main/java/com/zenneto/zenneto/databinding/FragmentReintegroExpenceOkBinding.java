/*
 * Exposes the views of the fragment_reintegro_expenceok layout as final fields: a back button, a
 * detail LinearLayoutCompat, icon, title, subtitle and transparent toolbar. inflate builds the
 * tree and delegates to bind, which looks each child up by ID and throws at the first missing one,
 * so a returned binding never carries a null field. Some IDs here, such as toolbarTransparente2
 * and reimbursement_ok_icon, are also used by FragmentReintegroExpenceFailBinding, but each
 * binding searches only within the root it is given.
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

public final class FragmentReintegroExpenceOkBinding {
  @androidx.annotation.NonNull
  private final ACConstraintLayoutRC rootView;

  @androidx.annotation.NonNull
  public final LoadingButtonRC reimbursementOkBtnVolver;

  /**
   * Bound only as a container reference; bind adds no children to it.
   */
  @androidx.annotation.NonNull
  public final LinearLayoutCompat reimbursementOkDetalle;

  @androidx.annotation.NonNull
  public final ACImageViewRC reimbursementOkIcon;

  @androidx.annotation.NonNull
  public final TextViewLinkRC reimbursementOkSubtitle;

  @androidx.annotation.NonNull
  public final TextViewLinkRC reimbursementOkTitle;

  @androidx.annotation.NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  private FragmentReintegroExpenceOkBinding(@androidx.annotation.NonNull ACConstraintLayoutRC rootView,
      @androidx.annotation.NonNull LoadingButtonRC reimbursementOkBtnVolver,
      @androidx.annotation.NonNull LinearLayoutCompat reimbursementOkDetalle,
      @androidx.annotation.NonNull ACImageViewRC reimbursementOkIcon,
      @androidx.annotation.NonNull TextViewLinkRC reimbursementOkSubtitle,
      @androidx.annotation.NonNull TextViewLinkRC reimbursementOkTitle,
      @androidx.annotation.NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.reimbursementOkBtnVolver = reimbursementOkBtnVolver;
    this.reimbursementOkDetalle = reimbursementOkDetalle;
    this.reimbursementOkIcon = reimbursementOkIcon;
    this.reimbursementOkSubtitle = reimbursementOkSubtitle;
    this.reimbursementOkTitle = reimbursementOkTitle;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @androidx.annotation.NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentReintegroExpenceOkBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true. With attachToRoot false it only informs
    // the root's layout parameters, and the add below runs solely on the flag.
    View root = inflater.inflate(R.layout.fragment_reintegro_expenceok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentReintegroExpenceOkBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside missingId so the value set before a failed lookup is still available to the
    // throw that follows the block.
    int id;
    missingId: {
      id = R.id.reimbursement_ok_btn_volver;
      // First of six lookups, each of which jumps out on null, so a missing back button is
      // reported even when later IDs are missing too.
      LoadingButtonRC reimbursementOkBtnVolver = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkBtnVolver == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_detalle;
      LinearLayoutCompat reimbursementOkDetalle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkDetalle == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC reimbursementOkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkIcon == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_subtitle;
      TextViewLinkRC reimbursementOkSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_title;
      TextViewLinkRC reimbursementOkTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root element to be an
      // ACConstraintLayoutRC.
      return new FragmentReintegroExpenceOkBinding((ACConstraintLayoutRC) rootView,
          reimbursementOkBtnVolver, reimbursementOkDetalle, reimbursementOkIcon,
          reimbursementOkSubtitle, reimbursementOkTitle, toolbarTransparente2);
    }
    // Turns the integer ID into a package:id/name string so the message identifies the missing
    // view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
