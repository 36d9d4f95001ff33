/*
 * Holds typed references to the root and six named children of the item_misnotificaciones layout.
 * These are two images, date and link texts, a ComposeView for the title and its RelativeLayout
 * container. inflate creates the tree and passes it to bind. bind looks each child up by id and
 * builds the holder only when all six are found. Otherwise it throws an exception naming the first
 * missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;

public final class ItemMisnotificacionesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView redDotImage;

  /**
   * A ComposeView, so content for this slot is set from Compose code rather than through TextView
   * text as with dateText and linkText.
   */
  @NonNull
  public final ComposeView titleView;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private; bind is the only caller and passes the six children in lookup order.
   */
  private ItemMisnotificacionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView dateText, @NonNull TextView linkText,
      @NonNull ImageView redDotImage, @NonNull ComposeView titleView,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.image = image;
    this.dateText = dateText;
    this.linkText = linkText;
    this.redDotImage = redDotImage;
    this.titleView = titleView;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMisnotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's own root, not the parent. The parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_misnotificaciones, parent, false);
    // parent.addView runs only on request and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMisnotificacionesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each check either stores a view or leaves the block at once. For example, with
    // notificacion_punto_rojo and tituloConstrain both absent, id ends at notificacion_punto_rojo,
    // the fourth check, and only that name is thrown.
    missingId: {
      id = R.id.imageView2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notificacion_fecha;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.notificacion_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.notificacion_punto_rojo;
      ImageView redDotImage = ViewBindings.findChildViewById(rootView, id);
      if (redDotImage == null) {
        break missingId;
      }

      id = R.id.notificacion_titulo;
      // findChildViewById returns the view as the requested type, so a non-ComposeView under this
      // id throws ClassCastException instead of returning null.
      ComposeView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tituloConstrain;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a ConstraintLayout for this cast
      // to pass.
      return new ItemMisnotificacionesBinding((ConstraintLayout) rootView, image, dateText, linkText,
          redDotImage, titleView, titleContainer);
    }
    // getResourceName yields package:type/entry text, which is what appears after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
