/*
 * Binds the fragment_reintegro_updatefail layout to final fields on an ACConstraintLayoutRC root:
 * an inner LinearLayoutCompat, two loading buttons, the btnVolver text, subtitle, title, an icon
 * and a transparent toolbar. inflate creates the tree and passes its root to bind, or callers can
 * call bind on an existing tree. bind requires all eight views and a root of the right type. On
 * the first missing view it throws NullPointerException naming that id, so a returned instance
 * never has a null field.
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

public final class FragmentReintegroUpdatefailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * This field is bound from linearLayoutCompat2, the same id that
   * FragmentTravelgroupAddmemberFailBinding reads. The field name does not follow the id, so
   * search by id when editing the layout.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LoadingButtonRC btnCerrar;

  @NonNull
  public final LoadingButtonRC btnReintentar;

  @NonNull
  public final TextViewLinkRC btnVolver;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final TextViewLinkRC title;

  /**
   * Most field names here drop the reimbursement_fail_ prefix of their ids, and okIcon comes from
   * reimbursement_ok_icon. Match fields to layout entries by id rather than by field name.
   */
  @NonNull
  public final ACImageViewRC okIcon;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private FragmentReintegroUpdatefailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat layout, @NonNull LoadingButtonRC btnCerrar,
      @NonNull LoadingButtonRC btnReintentar, @NonNull TextViewLinkRC btnVolver,
      @NonNull TextViewLinkRC subtitle, @NonNull TextViewLinkRC title,
      @NonNull ACImageViewRC okIcon, @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.layout = layout;
    this.btnCerrar = btnCerrar;
    this.btnReintentar = btnReintentar;
    this.btnVolver = btnVolver;
    this.subtitle = subtitle;
    this.title = title;
    this.okIcon = okIcon;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReintegroUpdatefailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params. An attachToParent of
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_reintegro_updatefail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReintegroUpdatefailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the exception reports the first
    // failure. For example, if toolbarTransparente2 is the only missing view, seven lookups
    // succeed and the message names toolbarTransparente2.
    missingId: {
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_cerrar;
      LoadingButtonRC btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_reintentar;
      LoadingButtonRC btnReintentar = ViewBindings.findChildViewById(rootView, id);
      if (btnReintentar == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver;
      TextViewLinkRC btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_title;
      TextViewLinkRC title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      return new FragmentReintegroUpdatefailBinding((ACConstraintLayoutRC) rootView, layout,
          btnCerrar, btnReintentar, btnVolver, subtitle, title, okIcon, toolbarTransparente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
