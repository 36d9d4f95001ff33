/*
 * Resolves the seven child views of one inflated layout, rooted at an ACConstraintLayoutRC, into
 * final typed fields. inflate creates the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind checks the children in a fixed order and creates the
 * object only once every one is present, so a binding never holds a partial set of views. A new
 * root always needs a new binding.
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

/**
 * A view binding class for the layout {@code fragment_login_change_pass_ok.xml}.
 *
 * <p>Obtain an instance through {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class LoginChangePassOkBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ACConstraintLayoutRC.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat casodetalleAccion;

  @NonNull
  public final LoadingButtonRC changepassOkBtnVolver;

  @NonNull
  public final TextViewLinkRC changepassOkSubtitle;

  @NonNull
  public final TextViewLinkRC changepassOkTitle;

  /**
   * A nested ACConstraintLayoutRC found below the root by its own id, so it is a separate view
   * from rootView even though the types match.
   */
  @NonNull
  public final ACConstraintLayoutRC itemMycaseLayoutCase;

  @NonNull
  public final ACImageViewRC reimbursementOkIcon;

  /**
   * Bound from R.id.toolbarTransparente2, the same id constant that
   * ReimbursementUpdateDocumentsBinding looks up in its own layout, so renaming that id touches
   * both classes.
   */
  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so bind is the only way to build a binding. Several neighbouring parameters share a
   * type, so a swapped argument in bind would still compile and put a view in the wrong field.
   */
  private LoginChangePassOkBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat casodetalleAccion, @NonNull LoadingButtonRC changepassOkBtnVolver,
      @NonNull TextViewLinkRC changepassOkSubtitle, @NonNull TextViewLinkRC changepassOkTitle,
      @NonNull ACConstraintLayoutRC itemMycaseLayoutCase,
      @NonNull ACImageViewRC reimbursementOkIcon,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.casodetalleAccion = casodetalleAccion;
    this.changepassOkBtnVolver = changepassOkBtnVolver;
    this.changepassOkSubtitle = changepassOkSubtitle;
    this.changepassOkTitle = changepassOkTitle;
    this.itemMycaseLayoutCase = itemMycaseLayoutCase;
    this.reimbursementOkIcon = reimbursementOkIcon;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginChangePassOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_login_change_pass_ok, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginChangePassOkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return and into the error path. If both
    // casodetalle_accion and changepass_ok_title were absent, the first check would break and only
    // casodetalle_accion would be reported.
    missingId: {
      id = R.id.casodetalle_accion;
      LinearLayoutCompat casodetalleAccion = ViewBindings.findChildViewById(rootView, id);
      if (casodetalleAccion == null) {
        break missingId;
      }

      id = R.id.changepass_ok_btn_volver;
      LoadingButtonRC changepassOkBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (changepassOkBtnVolver == null) {
        break missingId;
      }

      id = R.id.changepass_ok_subtitle;
      TextViewLinkRC changepassOkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (changepassOkSubtitle == null) {
        break missingId;
      }

      id = R.id.changepass_ok_title;
      TextViewLinkRC changepassOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (changepassOkTitle == null) {
        break missingId;
      }

      id = R.id.item_mycase_layout_case;
      ACConstraintLayoutRC itemMycaseLayoutCase = ViewBindings.findChildViewById(rootView, id);
      if (itemMycaseLayoutCase == null) {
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

      // The cast throws ClassCastException if the root is of another type.
      return new LoginChangePassOkBinding((ACConstraintLayoutRC) rootView, casodetalleAccion,
          changepassOkBtnVolver, changepassOkSubtitle, changepassOkTitle, itemMycaseLayoutCase,
          reimbursementOkIcon, toolbarTransparente2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, in the form package:type/entry, for the id
    // left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
