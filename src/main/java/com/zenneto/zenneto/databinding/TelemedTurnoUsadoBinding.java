/*
 * Binds the layout fragment_requesttelemed_used to a logo, a title, a subtitle, a problem link and
 * three loading buttons under an ACConstraintLayoutRC root. inflate builds the tree unattached,
 * adds it to the parent only on request, and passes the root to bind. bind resolves the seven
 * children by id in a fixed order and calls the private constructor only when none is missing, so
 * every public field of an instance is non-null.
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

public final class TelemedTurnoUsadoBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * The logo's id carries telemed_turno_error rather than the telemed_turno_usado prefix that the
   * other six ids share, so a prefix-based rename in the layout would miss it.
   */
  @NonNull
  public final ACImageViewRC telemedTurnoErrorLogo;

  /**
   * The problem action is a text link, while exit, support and the third action are loading
   * buttons, so they expose different view types to callers.
   */
  @NonNull
  public final TextViewLinkRC telemedTurnoUsadoBtnProblema;

  /**
   * The three LoadingButtonRC fields share one type and differ only by id, so bind must match each
   * to the right R.id constant.
   */
  @NonNull
  public final LoadingButtonRC telemedTurnoUsadoBtnSalir;

  @NonNull
  public final LoadingButtonRC telemedTurnoUsadoBtnSoporte;

  @NonNull
  public final LoadingButtonRC telemedTurnoUsadoBtnWhatsapp;

  @NonNull
  public final TextViewLinkRC telemedTurnoUsadoSubtitulo;

  @NonNull
  public final TextViewLinkRC telemedTurnoUsadoTitulo;

  private TelemedTurnoUsadoBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC telemedTurnoErrorLogo,
      @NonNull TextViewLinkRC telemedTurnoUsadoBtnProblema,
      @NonNull LoadingButtonRC telemedTurnoUsadoBtnSalir,
      @NonNull LoadingButtonRC telemedTurnoUsadoBtnSoporte,
      @NonNull LoadingButtonRC telemedTurnoUsadoBtnWhatsapp,
      @NonNull TextViewLinkRC telemedTurnoUsadoSubtitulo,
      @NonNull TextViewLinkRC telemedTurnoUsadoTitulo) {
    this.rootView = rootView;
    this.telemedTurnoErrorLogo = telemedTurnoErrorLogo;
    this.telemedTurnoUsadoBtnProblema = telemedTurnoUsadoBtnProblema;
    this.telemedTurnoUsadoBtnSalir = telemedTurnoUsadoBtnSalir;
    this.telemedTurnoUsadoBtnSoporte = telemedTurnoUsadoBtnSoporte;
    this.telemedTurnoUsadoBtnWhatsapp = telemedTurnoUsadoBtnWhatsapp;
    this.telemedTurnoUsadoSubtitulo = telemedTurnoUsadoSubtitulo;
    this.telemedTurnoUsadoTitulo = telemedTurnoUsadoTitulo;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TelemedTurnoUsadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. Attach is false so that inflate gets back the
    // root view, and a true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_requesttelemed_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelemedTurnoUsadoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Checks run from the logo through the buttons to the title, and when several are absent the
      // exception names only the first in this order.
      id = R.id.telemed_turno_error_logo;
      ACImageViewRC telemedTurnoErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoErrorLogo == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_btn_problema;
      TextViewLinkRC telemedTurnoUsadoBtnProblema = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoBtnProblema == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_btn_salir;
      LoadingButtonRC telemedTurnoUsadoBtnSalir = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoBtnSalir == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_btn_soporte;
      LoadingButtonRC telemedTurnoUsadoBtnSoporte = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoBtnSoporte == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_btn_whatsapp;
      LoadingButtonRC telemedTurnoUsadoBtnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoBtnWhatsapp == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_subtitulo;
      TextViewLinkRC telemedTurnoUsadoSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoSubtitulo == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_titulo;
      TextViewLinkRC telemedTurnoUsadoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (telemedTurnoUsadoTitulo == null) {
        break missingId;
      }

      // The unchecked cast runs only after all seven lookups pass, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-view message.
      return new TelemedTurnoUsadoBinding((ACConstraintLayoutRC) rootView, telemedTurnoErrorLogo,
          telemedTurnoUsadoBtnProblema, telemedTurnoUsadoBtnSalir, telemedTurnoUsadoBtnSoporte,
          telemedTurnoUsadoBtnWhatsapp, telemedTurnoUsadoSubtitulo, telemedTurnoUsadoTitulo);
    }
    // If only the title is missing, id is left at R.id.telemed_turno_usado_titulo, and the message
    // ends with ":id/telemed_turno_usado_titulo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
