/*
 * Binds the layout fragment_miac_miscasos to typed fields: a RecyclerView, a ProgressBar, a
 * toolbar, and an icon with two text views whose ids start with frg_sin_asistencia. inflate builds
 * the tree and forwards it to bind, which resolves the six children in a fixed order. bind
 * constructs the holder only when all six are found. Any missing child ends in a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentMiacMiscasosBinding {
  /**
   * Same object that was passed to bind, cast to ACConstraintLayoutRC and exposed through getRoot.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACImageViewRC sinAsistenciaIcon;

  @NonNull
  public final TextViewLinkRC sinAsistenciaMessage;

  @NonNull
  public final TextViewLinkRC sinAsistenciasSubtitle;

  @NonNull
  public final ProgressBar miscasosLoading;

  @NonNull
  public final RecyclerView miscasosRecyclerView;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private FragmentMiacMiscasosBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC sinAsistenciaIcon,
      @NonNull TextViewLinkRC sinAsistenciaMessage,
      @NonNull TextViewLinkRC sinAsistenciasSubtitle, @NonNull ProgressBar miscasosLoading,
      @NonNull RecyclerView miscasosRecyclerView,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.sinAsistenciaIcon = sinAsistenciaIcon;
    this.sinAsistenciaMessage = sinAsistenciaMessage;
    this.sinAsistenciasSubtitle = sinAsistenciasSubtitle;
    this.miscasosLoading = miscasosLoading;
    this.miscasosRecyclerView = miscasosRecyclerView;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiacMiscasosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not parent, is returned. parent must be
    // non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_miac_miscasos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiacMiscasosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Field names follow the ids minus their frg_ prefix, as with sinAsistenciaIcon from
      // frg_sin_asistencia_icon. The subtitle id is spelled frg_sin_asistencias_subtitle, with an
      // extra s.
      id = R.id.frg_sin_asistencia_icon;
      ACImageViewRC sinAsistenciaIcon = ViewBindings.findChildViewById(rootView, id);
      if (sinAsistenciaIcon == null) {
        break missingId;
      }

      id = R.id.frg_sin_asistencia_message;
      TextViewLinkRC sinAsistenciaMessage = ViewBindings.findChildViewById(rootView, id);
      if (sinAsistenciaMessage == null) {
        break missingId;
      }

      id = R.id.frg_sin_asistencias_subtitle;
      TextViewLinkRC sinAsistenciasSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sinAsistenciasSubtitle == null) {
        break missingId;
      }

      id = R.id.miac_miscasos_loading;
      ProgressBar miscasosLoading = ViewBindings.findChildViewById(rootView, id);
      if (miscasosLoading == null) {
        break missingId;
      }

      id = R.id.miac_miscasos_recyclerview;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a RecyclerView throws ClassCastException at this assignment instead of
      // breaking out.
      RecyclerView miscasosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (miscasosRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      return new FragmentMiacMiscasosBinding((ACConstraintLayoutRC) rootView, sinAsistenciaIcon,
          sinAsistenciaMessage, sinAsistenciasSubtitle, miscasosLoading, miscasosRecyclerView,
          toolbarTransparente);
    }
    // Reached only through a break. For example, if frg_sin_asistencia_message is absent, id still
    // equals that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
