/*
 * Binds the fragment_renova_metodopago_ok layout; the layout file name does not follow the class
 * name. inflate creates the tree and passes the root to bind, which looks up six required
 * children. It stops at the first missing ID and reports it by name. When all are found, they and
 * the root go to a private constructor, and the object keeps only those references.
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

/**
 * Six public fields, all non-null in a constructed instance. Title and subtitle share the
 * TextViewLinkRC type and differ only by the ID bind used.
 */
public final class RenovaMetodopagoOkBinding {
  private final ACConstraintLayoutRC rootView;

  public final LinearLayoutCompat linearLayoutCompat2;

  public final LoadingButtonRC renovaMetodopagoOkBtnVolver;

  public final ACImageViewRC renovaMetodopagoOkIcon;

  public final TextViewLinkRC renovaMetodopagoOkSubtitle;

  public final TextViewLinkRC renovaMetodopagoOkTitle;

  /**
   * The toolbarTransparente2 ID is also looked up in other layouts of this package. Each binding
   * resolves it only within its own root.
   */
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so bind is the only way in. The two TextViewLinkRC parameters must stay in the same
   * order as bind's arguments, or title and subtitle would be swapped without a compile error.
   */
  private RenovaMetodopagoOkBinding(ACConstraintLayoutRC rootView,
      LinearLayoutCompat linearLayoutCompat2,
      LoadingButtonRC renovaMetodopagoOkBtnVolver,
      ACImageViewRC renovaMetodopagoOkIcon,
      TextViewLinkRC renovaMetodopagoOkSubtitle,
      TextViewLinkRC renovaMetodopagoOkTitle,
      ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.renovaMetodopagoOkBtnVolver = renovaMetodopagoOkBtnVolver;
    this.renovaMetodopagoOkIcon = renovaMetodopagoOkIcon;
    this.renovaMetodopagoOkSubtitle = renovaMetodopagoOkSubtitle;
    this.renovaMetodopagoOkTitle = renovaMetodopagoOkTitle;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static RenovaMetodopagoOkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters, then adds the root if
    // asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renova_metodopago_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required ID not found below the root. A view of the
   * wrong class under a required ID fails with ClassCastException on assignment.
   */
  public static RenovaMetodopagoOkBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_ok_btn_volver;
      LoadingButtonRC renovaMetodopagoOkBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoOkBtnVolver == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_ok_icon;
      ACImageViewRC renovaMetodopagoOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoOkIcon == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_ok_subtitle;
      TextViewLinkRC renovaMetodopagoOkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoOkSubtitle == null) {
        break missingId;
      }

      // For example, if only this ID is missing, four lookups succeed, id is left at
      // R.id.renova_metodopago_ok_title, and that entry is named in the error.
      id = R.id.renova_metodopago_ok_title;
      TextViewLinkRC renovaMetodopagoOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoOkTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root cast comes last, so a root that is
      // not an ACConstraintLayoutRC throws ClassCastException here.
      return new RenovaMetodopagoOkBinding((ACConstraintLayoutRC) rootView, linearLayoutCompat2,
          renovaMetodopagoOkBtnVolver, renovaMetodopagoOkIcon, renovaMetodopagoOkSubtitle,
          renovaMetodopagoOkTitle, toolbarTransparente2);
    }
    // Turns the failing numeric ID into its full name, of the form package:id/entry. An ID the
    // resources do not know makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
