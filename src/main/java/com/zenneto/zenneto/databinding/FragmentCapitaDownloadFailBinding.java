/*
 * Binds the views of the fragment_capita_download_fail layout to final typed fields: a closing
 * button, title, subtitle, icon, a LinearLayoutCompat and a transparent toolbar. Callers either
 * inflate the layout through inflate or hand an already inflated root to bind. Both routes end in
 * bind, which finds each child by ID and fails on the first one that is absent. The resulting
 * object holds only view references and no other state.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentCapitaDownloadFailBinding {
  @androidx.annotation.NonNull
  private final ACConstraintLayoutRC rootView;

  @androidx.annotation.NonNull
  public final LoadingButtonRC capitaErrorBtnCerrar;

  @androidx.annotation.NonNull
  public final TextViewLinkRC capitaErrorSubtitle;

  @androidx.annotation.NonNull
  public final TextViewLinkRC capitaErrorTitle;

  @androidx.annotation.NonNull
  public final ACImageViewRC capitaOkIcon;

  @androidx.annotation.NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @androidx.annotation.NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentCapitaDownloadFailBinding(@androidx.annotation.NonNull ACConstraintLayoutRC rootView,
      @androidx.annotation.NonNull LoadingButtonRC capitaErrorBtnCerrar,
      @androidx.annotation.NonNull TextViewLinkRC capitaErrorSubtitle,
      @androidx.annotation.NonNull TextViewLinkRC capitaErrorTitle,
      @androidx.annotation.NonNull ACImageViewRC capitaOkIcon,
      @androidx.annotation.NonNull LinearLayoutCompat linearLayoutCompat2,
      @androidx.annotation.NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.capitaErrorBtnCerrar = capitaErrorBtnCerrar;
    this.capitaErrorSubtitle = capitaErrorSubtitle;
    this.capitaErrorTitle = capitaErrorTitle;
    this.capitaOkIcon = capitaOkIcon;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.toolbarTransparente = toolbarTransparente;
  }

  @androidx.annotation.NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCapitaDownloadFailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. It is passed with attachToRoot false so it
    // only provides layout parameters for the root, and adding to it happens only through the flag
    // check below.
    View root = inflater.inflate(R.layout.fragment_capita_download_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCapitaDownloadFailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Kept outside the block so the throw after it can name the ID whose lookup broke out. With
    // two absent views, only the first in lookup order, starting at capita_error_btn_cerrar, is
    // reported.
    int id;
    missingId: {
      id = R.id.capita_error_btn_cerrar;
      // Null when no descendant of rootView carries this ID, which sends control to the throw.
      LoadingButtonRC capitaErrorBtnCerrar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capitaErrorBtnCerrar == null) {
        break missingId;
      }

      id = R.id.capita_error_subtitle;
      TextViewLinkRC capitaErrorSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capitaErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.capita_error_title;
      TextViewLinkRC capitaErrorTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capitaErrorTitle == null) {
        break missingId;
      }

      id = R.id.capita_ok_icon;
      ACImageViewRC capitaOkIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (capitaOkIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente;
      ACToolbarTransparente toolbarTransparente = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      return new FragmentCapitaDownloadFailBinding((ACConstraintLayoutRC) rootView,
          capitaErrorBtnCerrar, capitaErrorSubtitle, capitaErrorTitle, capitaOkIcon,
          linearLayoutCompat2, toolbarTransparente);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the
    // NullPointerException message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
