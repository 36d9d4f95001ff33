/*
 * Binds the view_tarjetahome layout, a card with a photo and a title link under a LinearLayout
 * root. inflate builds the tree and calls bind, which needs all three children and throws
 * NullPointerException naming the first one missing. A bad view class instead gives
 * ClassCastException.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

@SuppressWarnings("unchecked")
public final class TarjetahomeViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView fotoImage;

  @NonNull
  public final TextViewLinkRC tituloLink;

  private TarjetahomeViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView fotoImage, @NonNull TextViewLinkRC tituloLink) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fotoImage = fotoImage;
    this.tituloLink = tituloLink;
  }

  @NonNull
  public static TarjetahomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent supplies layout params, then added manually.
    // parent must be non-null when attachToParent is true, or addView throws before binding.
    View root = inflater.inflate(R.layout.view_tarjetahome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetahomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it naming the failed view. For
      // example, with tarjetahome_foto absent, cardView is found, id holds R.id.tarjetahome_foto,
      // and tarjetahome_titulo is never searched.
      id = R.id.tarjetahome_cardview;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tarjetahome_foto;
      AppCompatImageView fotoImage = ViewBindings.findChildViewById(rootView, id);
      if (fotoImage == null) {
        break missingId;
      }

      id = R.id.tarjetahome_titulo;
      TextViewLinkRC tituloLink = ViewBindings.findChildViewById(rootView, id);
      if (tituloLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here,
      // after all three children are found.
      return new TarjetahomeViewBinding((LinearLayout) rootView, cardView, fotoImage, tituloLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
