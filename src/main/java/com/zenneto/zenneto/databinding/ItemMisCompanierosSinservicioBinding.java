/*
 * Binds the item_miscompanieros_sinservicio layout, whose root is a RelativeLayout holding one
 * required TextViewRC. inflate creates the tree, and bind checks for that child before
 * constructing the holder.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewRC;

public final class ItemMisCompanierosSinservicioBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills both from the single root reference.
   */
  public final RelativeLayout rootLayout;

  public final TextViewRC textSinservicio;

  private ItemMisCompanierosSinservicioBinding(RelativeLayout rootView,
      RelativeLayout rootLayout, TextViewRC textSinservicio) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textSinservicio = textSinservicio;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMisCompanierosSinservicioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_miscompanieros_sinservicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMisCompanierosSinservicioBinding bind(View rootView) {
    // The root itself is the layout; only the text child must be present.
    int id;
    missingId: {
      // This cast runs before the child lookup, so a root of another type throws
      // ClassCastException before any missing-ID check. The root needs no ID lookup of its own.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.text_sinservicio;
      TextViewRC textSinservicio = ViewBindings.findChildViewById(rootView, id);
      if (textSinservicio == null) {
        break missingId;
      }

      return new ItemMisCompanierosSinservicioBinding((RelativeLayout) rootView, rootLayout,
          textSinservicio);
    }
    // Reached only if the text child is missing. The message carries its full resource name, of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
