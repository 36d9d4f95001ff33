/*
 * Binds the fragment_renova_cancelacion_confirm layout to a cancel link, a confirm button and a
 * toolbar. inflate creates the tree and passes it to bind. bind returns a binding only when all
 * three children are found, and otherwise throws with the first missing ID.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class RenovaCancelacionConfirmBinding {
  private final ACConstraintLayoutRC rootView;

  public final TextViewLinkRC cancelButton;

  public final LoadingButtonRC confirmButton;

  public final ACToolbarTransparente toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references that have
   * already been checked for null.
   */
  private RenovaCancelacionConfirmBinding(ACConstraintLayoutRC rootView,
      TextViewLinkRC cancelButton, LoadingButtonRC confirmButton,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static RenovaCancelacionConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind gets that root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_renova_cancelacion_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RenovaCancelacionConfirmBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.renova_cancelacion_cancel;
      TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, R.id.renova_cancelacion_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_confirm;
      LoadingButtonRC confirmButton = ViewBindings.findChildViewById(rootView, R.id.renova_cancelacion_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbartransparente);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not an ACConstraintLayoutRC, even after all
      // three lookups have succeeded.
      return new RenovaCancelacionConfirmBinding((ACConstraintLayoutRC) rootView, cancelButton,
          confirmButton, toolbar);
    }
    // For example, with both buttons missing, the cancel link is checked first, so its name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
