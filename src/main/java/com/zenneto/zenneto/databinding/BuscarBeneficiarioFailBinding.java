/*
 * Holds typed references to the children of the fragment_buscar_beficiario_fail layout: close,
 * retry, support and back controls, an icon, a title, a subtitle, a content container and a
 * toolbar. inflate builds the view tree and passes its root to bind. bind resolves each of the
 * nine children by id, stops at the first one it cannot find, and otherwise hands all of them to
 * the private constructor. Callers install getRoot and then work with the public fields, which are
 * final and set once.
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
 * Only bind creates instances, and it does so only after every lookup returned non-null, so every
 * field of an existing binding is filled.
 */
public final class BuscarBeneficiarioFailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC closeButton;

  @NonNull
  public final LoadingButtonRC retryButton;

  @NonNull
  public final LoadingButtonRC supportButton;

  @NonNull
  public final TextViewLinkRC backLink;

  @NonNull
  public final ACImageViewRC failIcon;

  @NonNull
  public final TextViewLinkRC failSubtitle;

  @NonNull
  public final TextViewLinkRC failTitle;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private BuscarBeneficiarioFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC closeButton, @NonNull LoadingButtonRC retryButton,
      @NonNull LoadingButtonRC supportButton, @NonNull TextViewLinkRC backLink,
      @NonNull ACImageViewRC failIcon, @NonNull TextViewLinkRC failSubtitle,
      @NonNull TextViewLinkRC failTitle, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.supportButton = supportButton;
    this.backLink = backLink;
    this.failIcon = failIcon;
    this.failSubtitle = failSubtitle;
    this.failTitle = failTitle;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static BuscarBeneficiarioFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout parameters resolve, but it is not
    // attached, so the inflater returns the new root view that bind needs instead of the parent.
    View root = inflater.inflate(R.layout.fragment_buscar_beficiario_fail, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true. With
    // false, parent may be null and the caller adds getRoot later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuscarBeneficiarioFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break anywhere in this block skips the return and lands on the error path, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.buscarbeneficiarion_fail_btn_cerrar;
      TextViewLinkRC closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_btn_reintentar;
      LoadingButtonRC retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_btn_soporte;
      LoadingButtonRC supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_btn_volver;
      TextViewLinkRC backLink = ViewBindings.findChildViewById(rootView, id);
      if (backLink == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_icon;
      ACImageViewRC failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_subtitle;
      TextViewLinkRC failSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (failSubtitle == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_title;
      TextViewLinkRC failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrongly typed root raises
      // ClassCastException only once every child was found.
      return new BuscarBeneficiarioFailBinding((ACConstraintLayoutRC) rootView, closeButton,
          retryButton, supportButton, backLink, failIcon, failSubtitle, failTitle, contentLayout,
          toolbar);
    }
    // getResourceName turns the numeric id into its full name, for example a name of the form
    // package:id/buscarbeneficiarion_fail_title when the title is absent, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
