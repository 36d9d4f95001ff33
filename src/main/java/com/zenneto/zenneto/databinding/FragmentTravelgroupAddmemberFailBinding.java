/*
 * Binds the fragment_travelgroup_addmember_fail layout to final fields on an ACConstraintLayoutRC
 * root: a loading button, subtitle, title, icon, an inner LinearLayoutCompat and a transparent
 * toolbar. inflate creates the tree and passes its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind searches for the six ids in order. It returns an instance only when all
 * six exist and the root casts, and throws otherwise.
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

public final class FragmentTravelgroupAddmemberFailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC btnGrupoDeViaje;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final TextViewLinkRC title;

  /**
   * Bound from buscarbeneficiarion_fail_icon, whose prefix differs from the
   * addmember_solicitud_fail_ ids of the button and text fields.
   */
  @NonNull
  public final ACImageViewRC failIcon;

  /**
   * linearLayoutCompat2 and toolbarTransparente2 are shared with
   * FragmentReintegroUpdatefailBinding. Each bind searches only its own root, so the shared ids do
   * not clash.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private FragmentTravelgroupAddmemberFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC btnGrupoDeViaje, @NonNull TextViewLinkRC subtitle,
      @NonNull TextViewLinkRC title, @NonNull ACImageViewRC failIcon,
      @NonNull LinearLayoutCompat layout, @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.btnGrupoDeViaje = btnGrupoDeViaje;
    this.subtitle = subtitle;
    this.title = title;
    this.failIcon = failIcon;
    this.layout = layout;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelgroupAddmemberFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params. An attachToParent of true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_travelgroup_addmember_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelgroupAddmemberFailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the message after the block names the first miss.
    // For example, with only linearLayoutCompat2 absent, four lookups succeed, the fifth breaks,
    // and toolbarTransparente2 is never searched.
    missingId: {
      id = R.id.addmember_solicitud_fail_btn_grupodeviaje;
      LoadingButtonRC btnGrupoDeViaje = ViewBindings.findChildViewById(rootView, id);
      if (btnGrupoDeViaje == null) {
        break missingId;
      }

      id = R.id.addmember_solicitud_fail_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.addmember_solicitud_fail_title;
      TextViewLinkRC title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_icon;
      ACImageViewRC failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      return new FragmentTravelgroupAddmemberFailBinding((ACConstraintLayoutRC) rootView,
          btnGrupoDeViaje, subtitle, title, failIcon, layout, toolbarTransparente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
