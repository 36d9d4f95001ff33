/*
 * Binds the fragment_intermedio layout: inflate creates the LinearLayout-rooted tree, and bind
 * resolves its six required children (two buttons, two text views, an image and the toolbar) into
 * final fields. Callers must go through inflate or bind, since the constructor is private and
 * expects every argument already resolved.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;

/**
 * A view binding with direct references to all views inside a layout.
 * Individual views are available directly via public final fields.
 */
public final class IntermedioBinding {
  /**
   * Returned by getRoot; this is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private IntermedioBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull TextView description, @NonNull ImageView titleImage, @NonNull Button storeButton,
      @NonNull TextView title, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.description = description;
    this.titleImage = titleImage;
    this.storeButton = storeButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intermedio, parent, false);
    // The new root is added to parent only when requested; with false the view stays detached and
    // the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermedioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. If frgintermedio_continuar and
    // frgintermedio_descripcion resolve but frgintermedio_imagentitulo does not, the later IDs are
    // never searched and the exception names frgintermedio_imagentitulo.
    missingId: {
      id = R.id.frgintermedio_continuar;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.frgintermedio_descripcion;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frgintermedio_imagentitulo;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.frgintermedio_tienda;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.frgintermedio_titulo;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IntermedioBinding((LinearLayout) rootView, continueButton, description, titleImage,
          storeButton, title, toolbar);
    }
    // getResourceName resolves the ID through the root's Resources into a package:type/entry
    // string, which the NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
