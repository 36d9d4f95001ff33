/*
 * Wraps the fragment_reimbursements_conditions layout in a binding with three typed views: a
 * continue LoadingButtonRC, a plain TextView and a transparent toolbar, under an
 * ACConstraintLayoutRC root. inflate produces the tree and passes it to bind. bind finds the three
 * children in order and either returns the binding or throws on the first absent id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class ReimbursementsConditionsFragmentBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC reimbursementTerminosBtnContinue;

  @NonNull
  public final TextView reimbursementTerminosText;

  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ReimbursementsConditionsFragmentBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC reimbursementTerminosBtnContinue,
      @NonNull TextView reimbursementTerminosText,
      @NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.reimbursementTerminosBtnContinue = reimbursementTerminosBtnContinue;
    this.reimbursementTerminosText = reimbursementTerminosText;
    this.toolbartransparente = toolbartransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementsConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params here. When attachToParent is true, it is then
    // added to by hand and must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_reimbursements_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementsConditionsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is assigned before every lookup, a break leaves it at the failing id. For
    // example, a missing reimbursement_terminos_text stops the search before toolbartransparente
    // is looked for.
    missingId: {
      id = R.id.reimbursement_terminos_btn_continue;
      LoadingButtonRC reimbursementTerminosBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementTerminosBtnContinue == null) {
        break missingId;
      }

      id = R.id.reimbursement_terminos_text;
      TextView reimbursementTerminosText = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementTerminosText == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an ACConstraintLayoutRC.
      return new ReimbursementsConditionsFragmentBinding((ACConstraintLayoutRC) rootView,
          reimbursementTerminosBtnContinue, reimbursementTerminosText, toolbartransparente);
    }
    // Only the break path reaches this. The numeric id is resolved back to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
