/*
 * Resolves seven child views of one inflated layout rooted at an ACConstraintLayoutRC into final
 * typed fields: three LoadingButtonRC, three TextViewLinkRC and one ACImageViewRC. inflate builds
 * the layout and passes its root to bind, and bind can also take a root inflated elsewhere. bind
 * checks the children in a fixed order and returns a binding only when all seven are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * A view binding class for the layout {@code fragment_requesttelemed_error.xml}.
 *
 * <p>Obtain an instance through {@link #bind(View)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class RequestTelemedErrorBinding {
  /**
   * Exposed only through getRoot, as the view passed to bind.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Bound from telemed_turno_error_btn_problema. The field leaves out the btn part and is a
   * TextViewLinkRC rather than a LoadingButtonRC, so a search for the id name will not find it.
   */
  @NonNull
  public final TextViewLinkRC telemedTurnoErrorProblema;

  /**
   * This field and the next two also come from ids containing btn, which their names leave out.
   */
  @NonNull
  public final LoadingButtonRC telemedTurnoErrorReintentar;

  @NonNull
  public final LoadingButtonRC telemedTurnoErrorSalir;

  @NonNull
  public final LoadingButtonRC telemedTurnoErrorSoporte;

  @NonNull
  public final ACImageViewRC telemedTurnoErrorLogo;

  @NonNull
  public final TextViewLinkRC telemedTurnoErrorSubtitulo;

  @NonNull
  public final TextViewLinkRC telemedTurnoErrorTitulo;

  /**
   * Private, so only bind calls it. The three LoadingButtonRC parameters sit side by side, and a
   * swap among them in bind would still compile.
   */
  private RequestTelemedErrorBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC telemedTurnoErrorProblema,
      @NonNull LoadingButtonRC telemedTurnoErrorReintentar,
      @NonNull LoadingButtonRC telemedTurnoErrorSalir,
      @NonNull LoadingButtonRC telemedTurnoErrorSoporte,
      @NonNull ACImageViewRC telemedTurnoErrorLogo,
      @NonNull TextViewLinkRC telemedTurnoErrorSubtitulo,
      @NonNull TextViewLinkRC telemedTurnoErrorTitulo) {
    this.rootView = rootView;
    this.telemedTurnoErrorProblema = telemedTurnoErrorProblema;
    this.telemedTurnoErrorReintentar = telemedTurnoErrorReintentar;
    this.telemedTurnoErrorSalir = telemedTurnoErrorSalir;
    this.telemedTurnoErrorSoporte = telemedTurnoErrorSoporte;
    this.telemedTurnoErrorLogo = telemedTurnoErrorLogo;
    this.telemedTurnoErrorSubtitulo = telemedTurnoErrorSubtitulo;
    this.telemedTurnoErrorTitulo = telemedTurnoErrorTitulo;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestTelemedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the returned view for bind, with parent
    // shaping only its layout params.
    View root = inflater.inflate(R.layout.fragment_requesttelemed_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestTelemedErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null check breaks straight to the error path and skips the rest. If
    // telemed_turno_error_logo were absent, the first four lookups would pass, the fifth would
    // break, and both text lookups after it would be skipped.
    missingId: {
      id = R.id.telemed_turno_error_btn_problema;
      TextViewLinkRC telemedTurnoErrorProblema = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorProblema == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_btn_reintentar;
      LoadingButtonRC telemedTurnoErrorReintentar = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorReintentar == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_btn_salir;
      LoadingButtonRC telemedTurnoErrorSalir = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorSalir == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_btn_soporte;
      LoadingButtonRC telemedTurnoErrorSoporte = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorSoporte == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_logo;
      ACImageViewRC telemedTurnoErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorLogo == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_subtitulo;
      TextViewLinkRC telemedTurnoErrorSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorSubtitulo == null) {
        break missingId;
      }

      id = R.id.telemed_turno_error_titulo;
      TextViewLinkRC telemedTurnoErrorTitulo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorTitulo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; casting the root throws ClassCastException
      // if it is some other type.
      return new RequestTelemedErrorBinding((ACConstraintLayoutRC) rootView,
          telemedTurnoErrorProblema, telemedTurnoErrorReintentar, telemedTurnoErrorSalir,
          telemedTurnoErrorSoporte, telemedTurnoErrorLogo, telemedTurnoErrorSubtitulo,
          telemedTurnoErrorTitulo);
    }
    // getResourceName turns id into its full name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
