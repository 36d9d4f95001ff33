/*
 * Binds the fragment_reintegro_borradorfail layout, whose root is an ACConstraintLayoutRC, to
 * eight typed child references. inflate creates the tree and passes its root to bind. bind
 * resolves each child id in turn and calls the private constructor only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentReintegroBorradorfailBinding {
  /**
   * Root given to bind and returned by getRoot. It is cast to ACConstraintLayoutRC only after all
   * children are found.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Fed by the id linearLayoutCompat2, not linearLayoutCompat. Renaming either side means editing
   * the lookup in bind, not just this field.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LoadingButtonRC reimbursementFailBtnNuevo;

  @NonNull
  public final LoadingButtonRC reimbursementFailBtnReintentar;

  /**
   * Typed TextViewLinkRC, unlike the two LoadingButtonRC fields above it. Code that handles all
   * three alike has to stay within the API they share.
   */
  @NonNull
  public final TextViewLinkRC reimbursementFailBtnVolver;

  @NonNull
  public final TextViewLinkRC reimbursementFailSubtitle;

  @NonNull
  public final TextViewLinkRC reimbursementFailTitle;

  @NonNull
  public final ACImageViewRC reimbursementOkIcon;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so instances come only from bind. Arguments are stored as given, because bind has
   * already checked each one for null.
   */
  private FragmentReintegroBorradorfailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LoadingButtonRC reimbursementFailBtnNuevo,
      @NonNull LoadingButtonRC reimbursementFailBtnReintentar,
      @NonNull TextViewLinkRC reimbursementFailBtnVolver,
      @NonNull TextViewLinkRC reimbursementFailSubtitle,
      @NonNull TextViewLinkRC reimbursementFailTitle, @NonNull ACImageViewRC reimbursementOkIcon,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.reimbursementFailBtnNuevo = reimbursementFailBtnNuevo;
    this.reimbursementFailBtnReintentar = reimbursementFailBtnReintentar;
    this.reimbursementFailBtnVolver = reimbursementFailBtnVolver;
    this.reimbursementFailSubtitle = reimbursementFailSubtitle;
    this.reimbursementFailTitle = reimbursementFailTitle;
    this.reimbursementOkIcon = reimbursementOkIcon;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  /**
   * Returns the same root that was given to bind, on every call.
   */
  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReintegroBorradorfailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires. A
    // non-null parent only lends the layout parameters.
    View root = inflater.inflate(R.layout.fragment_reintegro_borradorfail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable directly on an existing tree. The root must be an ACConstraintLayoutRC, and the eight
   * ids must sit below it rather than on the root.
   */
  @NonNull
  public static FragmentReintegroBorradorfailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order decides which id is reported. If linearLayoutCompat2 and toolbarTransparente2
      // are both absent, the message names linearLayoutCompat2.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_nuevo;
      LoadingButtonRC reimbursementFailBtnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnNuevo == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_reintentar;
      LoadingButtonRC reimbursementFailBtnReintentar = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnReintentar == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver;
      TextViewLinkRC reimbursementFailBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailBtnVolver == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_subtitle;
      TextViewLinkRC reimbursementFailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_title;
      TextViewLinkRC reimbursementFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementFailTitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC reimbursementOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root of another type throws
      // ClassCastException even though every child exists.
      return new FragmentReintegroBorradorfailBinding((ACConstraintLayoutRC) rootView,
          linearLayoutCompat, reimbursementFailBtnNuevo, reimbursementFailBtnReintentar,
          reimbursementFailBtnVolver, reimbursementFailSubtitle, reimbursementFailTitle,
          reimbursementOkIcon, toolbarTransparente2);
    }
    // Converts the failed numeric id into its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
