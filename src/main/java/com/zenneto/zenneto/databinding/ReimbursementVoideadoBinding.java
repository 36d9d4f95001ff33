/*
 * Binds the layout fragment_reintegro_borrador_voideado to an icon, a title, a subtitle, a loading
 * button, a back link, a linear layout and a transparent toolbar under an ACConstraintLayoutRC
 * root. Callers reach the object through inflate, which builds and optionally attaches the tree
 * before calling bind, or through bind directly on an existing root. bind checks each id in order
 * and builds the object only when all seven children are present.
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

public final class ReimbursementVoideadoBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * The field name does not follow its id: bind fills it from R.id.linearLayoutCompat2, so a
   * search for the field name in the layout will not find the view.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * This icon's id uses the reimbursement_ok prefix rather than reimbursement_voideado, yet it is
   * still required in this layout.
   */
  @NonNull
  public final ACImageViewRC reimbursementOkIcon;

  @NonNull
  public final LoadingButtonRC reimbursementVoideadoBtnNuevo;

  @NonNull
  public final TextViewLinkRC reimbursementVoideadoBtnVolver;

  @NonNull
  public final TextViewLinkRC reimbursementVoideadoSubtitle;

  @NonNull
  public final TextViewLinkRC reimbursementVoideadoTitle;

  /**
   * The toolbar is a child component found by id, not the root, and it has the type
   * ACToolbarTransparente rather than ACConstraintLayoutRC.
   */
  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  private ReimbursementVoideadoBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ACImageViewRC reimbursementOkIcon,
      @NonNull LoadingButtonRC reimbursementVoideadoBtnNuevo,
      @NonNull TextViewLinkRC reimbursementVoideadoBtnVolver,
      @NonNull TextViewLinkRC reimbursementVoideadoSubtitle,
      @NonNull TextViewLinkRC reimbursementVoideadoTitle,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.reimbursementOkIcon = reimbursementOkIcon;
    this.reimbursementVoideadoBtnNuevo = reimbursementVoideadoBtnNuevo;
    this.reimbursementVoideadoBtnVolver = reimbursementVoideadoBtnVolver;
    this.reimbursementVoideadoSubtitle = reimbursementVoideadoSubtitle;
    this.reimbursementVoideadoTitle = reimbursementVoideadoTitle;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementVoideadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name does not match the class name, so a rename of the layout file must change
    // this reference. Attach stays false so that the returned view is the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_reintegro_borrador_voideado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementVoideadoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The first lookup uses linearLayoutCompat2, so a layout missing that view fails here before
      // any reimbursement id is checked.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC reimbursementOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementOkIcon == null) {
        break missingId;
      }

      id = R.id.reimbursement_voideado_btn_nuevo;
      LoadingButtonRC reimbursementVoideadoBtnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementVoideadoBtnNuevo == null) {
        break missingId;
      }

      id = R.id.reimbursement_voideado_btn_volver;
      TextViewLinkRC reimbursementVoideadoBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementVoideadoBtnVolver == null) {
        break missingId;
      }

      id = R.id.reimbursement_voideado_subtitle;
      TextViewLinkRC reimbursementVoideadoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementVoideadoSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_voideado_title;
      TextViewLinkRC reimbursementVoideadoTitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementVoideadoTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Only the root is cast here, with no check, so a top view of another type throws
      // ClassCastException after every child has been found.
      return new ReimbursementVoideadoBinding((ACConstraintLayoutRC) rootView, linearLayout,
          reimbursementOkIcon, reimbursementVoideadoBtnNuevo, reimbursementVoideadoBtnVolver,
          reimbursementVoideadoSubtitle, reimbursementVoideadoTitle, toolbarTransparente2);
    }
    // If only the subtitle is missing, id is left at R.id.reimbursement_voideado_subtitle, and the
    // message ends with ":id/reimbursement_voideado_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
