/*
 * Binds the fragment_reintegro_borradorok layout: a title, subtitle and icon, a case block with an
 * action row, a detail link and a back button, plus a toolbar. inflate creates the tree
 * unattached, optionally adds it to the parent, and hands the root to bind. bind looks up eight
 * children in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first ID it did not find.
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

public final class FragmentReintegroBorradorOkBinding {
  /**
   * The root of the layout, returned by getRoot. It is the same view that bind received, cast to
   * ACConstraintLayoutRC.
   */
  private final ACConstraintLayoutRC rootView;

  public final LinearLayoutCompat caseActionLayout;

  public final ACConstraintLayoutRC caseLayout;

  /**
   * A TextViewLinkRC rather than a button type, even though its ID marks it as the detail button.
   */
  public final TextViewLinkRC detailButton;

  public final LoadingButtonRC backButton;

  public final ACImageViewRC okIcon;

  public final TextViewLinkRC subtitleText;

  public final TextViewLinkRC titleText;

  public final ACToolbarTransparente toolbar;

  private FragmentReintegroBorradorOkBinding(ACConstraintLayoutRC rootView,
      LinearLayoutCompat caseActionLayout, ACConstraintLayoutRC caseLayout,
      TextViewLinkRC detailButton, LoadingButtonRC backButton, ACImageViewRC okIcon,
      TextViewLinkRC subtitleText, TextViewLinkRC titleText, ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.caseActionLayout = caseActionLayout;
    this.caseLayout = caseLayout;
    this.detailButton = detailButton;
    this.backButton = backButton;
    this.okIcon = okIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static FragmentReintegroBorradorOkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation, with attachToRoot false, so the returned root is the
    // layout's top view. attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_reintegro_borradorok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReintegroBorradorOkBinding bind(View rootView) {
    int id;
    // id holds the ID being tried at each step. A break out of the block carries that value to the
    // error message below.
    missingId: {
      id = R.id.casodetalle_accion;
      LinearLayoutCompat caseActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseActionLayout == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so IDs such as this one, or
      // toolbarTransparente2 (also used by ActivityPdfBinding), are matched only among the views
      // under this root.
      id = R.id.item_mycase_layout_case;
      ACConstraintLayoutRC caseLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_btn_detalle;
      TextViewLinkRC detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_btn_volver;
      LoadingButtonRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_title;
      TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a wrong root type surfaces
      // as ClassCastException only when all eight children exist.
      return new FragmentReintegroBorradorOkBinding((ACConstraintLayoutRC) rootView,
          caseActionLayout, caseLayout, detailButton, backButton, okIcon, subtitleText, titleText,
          toolbar);
    }
    // For example, if the back button is missing, id is R.id.reimbursement_ok_btn_volver and the
    // message ends with id/reimbursement_ok_btn_volver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
