/*
 * Binds the root of the fragment_sin_condiciones layout and its three children: an icon, a
 * subtitle and a transparent toolbar. inflate creates the tree and calls bind, which finds each
 * child by ID. bind throws, naming the first child it cannot find, and otherwise returns a binding
 * whose fields are all set.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentSinCondicionesBinding {
  @androidx.annotation.NonNull
  private final ACConstraintLayoutRC rootView;

  @androidx.annotation.NonNull
  public final ACImageViewRC frgSinCondicionesIcon;

  @androidx.annotation.NonNull
  public final TextViewLinkRC frgSinCondicionesSubtitle;

  @androidx.annotation.NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * Private; reached only from bind once all three lookups have succeeded.
   */
  private FragmentSinCondicionesBinding(@androidx.annotation.NonNull ACConstraintLayoutRC rootView,
      @androidx.annotation.NonNull ACImageViewRC frgSinCondicionesIcon,
      @androidx.annotation.NonNull TextViewLinkRC frgSinCondicionesSubtitle,
      @androidx.annotation.NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.frgSinCondicionesIcon = frgSinCondicionesIcon;
    this.frgSinCondicionesSubtitle = frgSinCondicionesSubtitle;
    this.toolbartransparente = toolbartransparente;
  }

  @androidx.annotation.NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentSinCondicionesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sin_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentSinCondicionesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Outlives the labelled block so the throw can report the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.frg_sin_condiciones_icon;
      // Searches descendants of rootView in a fixed order: the icon first, then the subtitle, then
      // the toolbar. The first miss ends the search.
      ACImageViewRC frgSinCondicionesIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frgSinCondicionesIcon == null) {
        break missingId;
      }

      id = R.id.frg_sin_condiciones_subtitle;
      TextViewLinkRC frgSinCondicionesSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frgSinCondicionesSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is an ACConstraintLayoutRC.
      return new FragmentSinCondicionesBinding((ACConstraintLayoutRC) rootView,
          frgSinCondicionesIcon, frgSinCondicionesSubtitle, toolbartransparente);
    }
    // Gives the failed ID as a package:id/name string appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
