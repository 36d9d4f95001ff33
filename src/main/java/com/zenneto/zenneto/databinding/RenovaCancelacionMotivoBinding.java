/*
 * Binds a fragment_renova_cancelacion_motivo view tree: an ACConstraintLayoutRC root holding an
 * ACFormRC form, an ACOptionsInput, an ACTextInput, a LoadingButtonRC and the shared toolbar.
 * inflate creates the tree and passes it to bind. bind resolves the five ids in order and builds
 * the instance only when all are present; otherwise it throws with the first missing id's name.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class RenovaCancelacionMotivoBinding {
  /**
   * bind casts the incoming view to ACConstraintLayoutRC, so the layout's top element must be of
   * that class.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACTextInput commentInput;

  @NonNull
  public final LoadingButtonRC confirmButton;

  /**
   * Bound from the id renova_cancelacion_motivo_list, although the field name says options input.
   */
  @NonNull
  public final ACOptionsInput reasonOptionsInput;

  /**
   * Bound from renova_motivo_form, which lacks the cancelacion part found in the other ids here.
   */
  @NonNull
  public final ACFormRC reasonForm;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private RenovaCancelacionMotivoBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACTextInput commentInput, @NonNull LoadingButtonRC confirmButton,
      @NonNull ACOptionsInput reasonOptionsInput, @NonNull ACFormRC reasonForm,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.confirmButton = confirmButton;
    this.reasonOptionsInput = reasonOptionsInput;
    this.reasonForm = reasonForm;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovaCancelacionMotivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout parameters; a requested attach happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renova_cancelacion_motivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovaCancelacionMotivoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing id, so checks stop at the first
    // gap. For example, if both the comment input and the toolbar are absent, only the comment
    // input's id is reported.
    missingId: {
      id = R.id.renova_cancelacion_motivo_coment;
      ACTextInput commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_motivo_confirm;
      LoadingButtonRC confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_motivo_list;
      ACOptionsInput reasonOptionsInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonOptionsInput == null) {
        break missingId;
      }

      id = R.id.renova_motivo_form;
      ACFormRC reasonForm = ViewBindings.findChildViewById(rootView, id);
      if (reasonForm == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RenovaCancelacionMotivoBinding((ACConstraintLayoutRC) rootView, commentInput,
          confirmButton, reasonOptionsInput, reasonForm, toolbar);
    }
    // getResourceName gives the full name, such as com.zenneto.zenneto:id/renova_motivo_form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
