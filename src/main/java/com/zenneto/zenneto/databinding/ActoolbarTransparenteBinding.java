/*
 * Holds typed references to the views of the layout view_actoolbartransparente: a rounded
 * constraint-layout root, two image buttons and a title text. Callers either call inflate, which
 * builds the tree and passes its root to bind, or call bind on a root they already have. Both
 * paths end in the private constructor, so an instance exists only when all its views were found,
 * and bind throws instead of returning a partial object.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;

public final class ActoolbarTransparenteBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child, so changing one changes what the other shows.
   */
  @NonNull
  public final ACConstraintLayoutRC toolbarContainer;

  @NonNull
  public final AppCompatImageButton toolbartransparenteBtnAction;

  @NonNull
  public final AppCompatImageButton toolbartransparenteBtnVolver;

  @NonNull
  public final TextView toolbartransparenteTitulo;

  private ActoolbarTransparenteBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACConstraintLayoutRC toolbarContainer,
      @NonNull AppCompatImageButton toolbartransparenteBtnAction,
      @NonNull AppCompatImageButton toolbartransparenteBtnVolver,
      @NonNull TextView toolbartransparenteTitulo) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.toolbartransparenteBtnAction = toolbartransparenteBtnAction;
    this.toolbartransparenteBtnVolver = toolbartransparenteBtnVolver;
    this.toolbartransparenteTitulo = toolbartransparenteTitulo;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ActoolbarTransparenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view and never
    // the parent. Attaching is done separately below, so passing attachToParent true with a null
    // parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_actoolbartransparente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActoolbarTransparenteBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      ACConstraintLayoutRC toolbarContainer = (ACConstraintLayoutRC) rootView;

      id = R.id.toolbartransparente_btnAction;
      AppCompatImageButton toolbartransparenteBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparenteBtnAction == null) {
        break missingId;
      }

      id = R.id.toolbartransparente_btnVolver;
      AppCompatImageButton toolbartransparenteBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparenteBtnVolver == null) {
        break missingId;
      }

      id = R.id.toolbartransparente_titulo;
      TextView toolbartransparenteTitulo = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparenteTitulo == null) {
        break missingId;
      }

      return new ActoolbarTransparenteBinding((ACConstraintLayoutRC) rootView, toolbarContainer,
          toolbartransparenteBtnAction, toolbartransparenteBtnVolver, toolbartransparenteTitulo);
    }
    // id still holds the last value set before the break, which is the missing view's id; for
    // example, a missing back button gives "Missing required view with ID:
    // <package>:id/toolbartransparente_btnVolver".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
