/*
 * Maps the fragment_renova_metodopago_fail layout onto typed fields. These are a
 * LinearLayoutCompat, a back LoadingButtonRC, a title and a subtitle as TextViewLinkRC, an
 * ACImageViewRC icon and a toolbar, under an ACConstraintLayoutRC root. inflate builds the tree
 * and defers to bind. bind looks for the six children in a fixed order and builds the binding only
 * when all are present, throwing with the first missing id otherwise. Each field is final and set
 * once, so the binding keeps referring to the same views.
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

public final class RenovaMetodopagoFailFragmentBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LoadingButtonRC renovaMetodopagoFailBtnVolver;

  @NonNull
  public final TextViewLinkRC renovaMetodopagoFailSubtitle;

  @NonNull
  public final TextViewLinkRC renovaMetodopagoFailTitle;

  /**
   * Bound to the renova_metodopago_ok_icon id, with the field name following that id as written.
   */
  @NonNull
  public final ACImageViewRC renovaMetodopagoOkIcon;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Only bind invokes this, after each of the six lookups has returned a view.
   */
  private RenovaMetodopagoFailFragmentBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LoadingButtonRC renovaMetodopagoFailBtnVolver,
      @NonNull TextViewLinkRC renovaMetodopagoFailSubtitle,
      @NonNull TextViewLinkRC renovaMetodopagoFailTitle,
      @NonNull ACImageViewRC renovaMetodopagoOkIcon,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.renovaMetodopagoFailBtnVolver = renovaMetodopagoFailBtnVolver;
    this.renovaMetodopagoFailSubtitle = renovaMetodopagoFailSubtitle;
    this.renovaMetodopagoFailTitle = renovaMetodopagoFailTitle;
    this.renovaMetodopagoOkIcon = renovaMetodopagoOkIcon;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovaMetodopagoFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    // The explicit add that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_renova_metodopago_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovaMetodopagoFailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order, and id is overwritten right before each one. So with
    // linearLayoutCompat2 and the title both missing, only linearLayoutCompat2 is reported.
    missingId: {
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_fail_btn_volver;
      LoadingButtonRC renovaMetodopagoFailBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoFailBtnVolver == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_fail_subtitle;
      TextViewLinkRC renovaMetodopagoFailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoFailSubtitle == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_fail_title;
      TextViewLinkRC renovaMetodopagoFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoFailTitle == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_ok_icon;
      ACImageViewRC renovaMetodopagoOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (renovaMetodopagoOkIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type, and it runs only after
      // all six lookups succeed.
      return new RenovaMetodopagoFailFragmentBinding((ACConstraintLayoutRC) rootView,
          linearLayoutCompat2, renovaMetodopagoFailBtnVolver, renovaMetodopagoFailSubtitle,
          renovaMetodopagoFailTitle, renovaMetodopagoOkIcon, toolbarTransparente2);
    }
    // Reached solely through a break. getResourceName gives the package:type/entry name of the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
