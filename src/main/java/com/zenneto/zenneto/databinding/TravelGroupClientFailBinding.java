/*
 * Binds the eight required children of the travel-group client failure layout to typed fields,
 * through inflate or through bind on an existing tree. bind checks each id in a fixed order and
 * builds an instance only when all eight are found; otherwise it throws NullPointerException
 * naming the first id missing. The ids mix several prefixes, so the layout must keep each one
 * exactly as referenced here.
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

public final class TravelGroupClientFailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Bound from R.id.buscarbeneficiarion_fail_icon, while most of the text and button children use
   * datos_servicio_fail_ ids.
   */
  @NonNull
  public final ACImageViewRC icon;

  @NonNull
  public final TextViewLinkRC backButton;

  /**
   * Typed as TextViewLinkRC, while supportButton below is a LoadingButtonRC, so the two do not
   * share one button class.
   */
  @NonNull
  public final TextViewLinkRC retryButton;

  @NonNull
  public final LoadingButtonRC supportButton;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final TextViewLinkRC titleText;

  /**
   * Bound from R.id.linearLayoutCompat2, the same constant ReimbursementFailBinding stores as
   * mainLayout.
   */
  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private and reached only from bind. The argument order there must follow this parameter list,
   * since several neighbours share the TextViewLinkRC type.
   */
  private TravelGroupClientFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC icon, @NonNull TextViewLinkRC backButton,
      @NonNull TextViewLinkRC retryButton, @NonNull LoadingButtonRC supportButton,
      @NonNull TextViewLinkRC subtitleText, @NonNull TextViewLinkRC titleText,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.backButton = backButton;
    this.retryButton = retryButton;
    this.supportButton = supportButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.buttonLayout = buttonLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGroupClientFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the attach below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travelgroup_client_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGroupClientFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Each miss breaks out with id holding the constant just tried. For example, if the icon and
    // back button are found but the retry view is not, the message names
    // datos_servicio_fail_btn_retry.
    missingId: {
      id = R.id.buscarbeneficiarion_fail_icon;
      ACImageViewRC icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.datos_servicio_fail_btn_back;
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.datos_servicio_fail_btn_retry;
      TextViewLinkRC retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.datos_servicio_fail_btn_soporte;
      LoadingButtonRC supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.datos_servicio_fail_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.datos_servicio_fail_title;
      TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException for
      // a root of another class.
      return new TravelGroupClientFailBinding((ACConstraintLayoutRC) rootView, icon, backButton,
          retryButton, supportButton, subtitleText, titleText, buttonLayout, toolbar);
    }
    // getResourceName yields the package:type/entry name for the message, or throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
