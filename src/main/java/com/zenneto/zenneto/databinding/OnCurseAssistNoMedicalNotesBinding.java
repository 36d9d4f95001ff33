/*
 * Binds the fragment_oncurse_assist_no_medicalnotes layout to a start button, an icon, a linear
 * layout and a toolbar. inflate builds the tree and delegates to bind. bind finds the four
 * children in order and returns a binding, or throws with the name of the first ID missing.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class OnCurseAssistNoMedicalNotesBinding {
  /**
   * Root of the bound tree, typed as ACConstraintLayoutRC, which the cast in bind requires.
   */
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC startButton;

  public final ACImageViewRC icon;

  public final LinearLayoutCompat linearLayout;

  public final ACToolbarTransparente toolbar;

  private OnCurseAssistNoMedicalNotesBinding(ACConstraintLayoutRC rootView,
      LoadingButtonRC startButton, ACImageViewRC icon,
      LinearLayoutCompat linearLayout, ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static OnCurseAssistNoMedicalNotesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_oncurse_assist_no_medicalnotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnCurseAssistNoMedicalNotesBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.asistencia_oncurse_btn_inicio;
      LoadingButtonRC startButton = ViewBindings.findChildViewById(rootView, R.id.asistencia_oncurse_btn_inicio);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.asistencia_oncurse_icon;
      ACImageViewRC icon = ViewBindings.findChildViewById(rootView, R.id.asistencia_oncurse_icon);
      if (icon == null) {
        break missingId;
      }

      // These two IDs are shared with the call-screen binding; findChildViewById searches only
      // within this root, so the two layouts do not clash.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat2);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarTransparente2);
      if (toolbar == null) {
        break missingId;
      }

      return new OnCurseAssistNoMedicalNotesBinding((ACConstraintLayoutRC) rootView, startButton,
          icon, linearLayout, toolbar);
    }
    // Builds the message from the resource name of whichever lookup broke out, such as
    // id/asistencia_oncurse_icon if only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
