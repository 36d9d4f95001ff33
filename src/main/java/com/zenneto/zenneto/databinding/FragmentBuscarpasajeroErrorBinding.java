/*
 * Binds the views of the fragment_buscarpasajero_error layout to typed fields. inflate inflates
 * the layout, optionally adds it to a parent, and passes it to bind. bind resolves each required
 * child by id, casts the root to ConstraintLayout, and throws naming the first id it cannot find,
 * so a returned binding has every field set.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Instances come only from bind, which checks every view before calling the private constructor.
 */
public final class FragmentBuscarpasajeroErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC buscarpasajeroErrorBtncontinue;

  @NonNull
  public final ACRadioButton buscarpasajeroerrorBtnBuscarBeneficiario;

  @NonNull
  public final ACRadioButton buscarpasajeroerrorBtnBuscarOtraVez;

  @NonNull
  public final ACImageViewRC buscarpasajeroerrorHelp;

  @NonNull
  public final TextViewLinkRC buscarpasajeroerrorTitulo;

  /**
   * Refers to the root itself, not to a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * Every argument has already been null-checked by bind.
   */
  private FragmentBuscarpasajeroErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC buscarpasajeroErrorBtncontinue,
      @NonNull ACRadioButton buscarpasajeroerrorBtnBuscarBeneficiario,
      @NonNull ACRadioButton buscarpasajeroerrorBtnBuscarOtraVez,
      @NonNull ACImageViewRC buscarpasajeroerrorHelp,
      @NonNull TextViewLinkRC buscarpasajeroerrorTitulo,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.buscarpasajeroErrorBtncontinue = buscarpasajeroErrorBtncontinue;
    this.buscarpasajeroerrorBtnBuscarBeneficiario = buscarpasajeroerrorBtnBuscarBeneficiario;
    this.buscarpasajeroerrorBtnBuscarOtraVez = buscarpasajeroerrorBtnBuscarOtraVez;
    this.buscarpasajeroerrorHelp = buscarpasajeroerrorHelp;
    this.buscarpasajeroerrorTitulo = buscarpasajeroerrorTitulo;
    this.constraintLayout = constraintLayout;
    this.toolbartransparente = toolbartransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always state the parent and the attach
   * flag. A true flag requires a non-null parent.
   */
  @NonNull
  public static FragmentBuscarpasajeroErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root, while the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_buscarpasajero_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. If two views are missing, only the first of them is reported.
   */
  @NonNull
  public static FragmentBuscarpasajeroErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Leaving the block by break skips the return, which leads to the throw after it.
    missingId: {
      id = R.id.buscarpasajero_error_btncontinue;
      LoadingButtonRC buscarpasajeroErrorBtncontinue = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroErrorBtncontinue == null) {
        break missingId;
      }

      id = R.id.buscarpasajeroerror_btnBuscarBeneficiario;
      ACRadioButton buscarpasajeroerrorBtnBuscarBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroerrorBtnBuscarBeneficiario == null) {
        break missingId;
      }

      id = R.id.buscarpasajeroerror_btnBuscarOtraVez;
      ACRadioButton buscarpasajeroerrorBtnBuscarOtraVez = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroerrorBtnBuscarOtraVez == null) {
        break missingId;
      }

      id = R.id.buscarpasajeroerror_help;
      ACImageViewRC buscarpasajeroerrorHelp = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroerrorHelp == null) {
        break missingId;
      }

      id = R.id.buscarpasajeroerror_titulo;
      TextViewLinkRC buscarpasajeroerrorTitulo = ViewBindings.findChildViewById(rootView, id);
      if (buscarpasajeroerrorTitulo == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id. A root that is not a ConstraintLayout raises
      // ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // Reached only after all five id lookups succeed. The root is supplied both as rootView and
      // as constraintLayout.
      return new FragmentBuscarpasajeroErrorBinding((ConstraintLayout) rootView,
          buscarpasajeroErrorBtncontinue, buscarpasajeroerrorBtnBuscarBeneficiario,
          buscarpasajeroerrorBtnBuscarOtraVez, buscarpasajeroerrorHelp, buscarpasajeroerrorTitulo,
          constraintLayout, toolbartransparente);
    }
    // id still holds the failed lookup. For example, a missing help icon gives the message
    // "Missing required view with ID: <package>:id/buscarpasajeroerror_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
