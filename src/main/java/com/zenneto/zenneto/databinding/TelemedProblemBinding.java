/*
 * Ties the fragment_requesttelemed_problem layout to seven typed child views: an error image,
 * three LoadingButtonRC buttons, an exit link, and a title and subtitle. inflate creates the tree
 * and hands its root to bind. bind resolves the children in declaration order and throws naming
 * the first absent id. Otherwise it builds the instance through the private constructor, with the
 * root cast to ACConstraintLayoutRC.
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

public final class TelemedProblemBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACImageViewRC errorLogo;

  @NonNull
  public final LoadingButtonRC questionsButton;

  @NonNull
  public final TextViewLinkRC exitLink;

  @NonNull
  public final LoadingButtonRC supportButton;

  @NonNull
  public final LoadingButtonRC whatsappButton;

  @NonNull
  public final TextViewLinkRC usedSubtitle;

  @NonNull
  public final TextViewLinkRC usedTitle;

  /**
   * Three parameters are LoadingButtonRC and three are TextViewLinkRC, so reordering the arguments
   * in bind's call compiles but assigns views to the wrong fields.
   */
  private TelemedProblemBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC errorLogo, @NonNull LoadingButtonRC questionsButton,
      @NonNull TextViewLinkRC exitLink, @NonNull LoadingButtonRC supportButton,
      @NonNull LoadingButtonRC whatsappButton, @NonNull TextViewLinkRC usedSubtitle,
      @NonNull TextViewLinkRC usedTitle) {
    this.rootView = rootView;
    this.errorLogo = errorLogo;
    this.questionsButton = questionsButton;
    this.exitLink = exitLink;
    this.supportButton = supportButton;
    this.whatsappButton = whatsappButton;
    this.usedSubtitle = usedSubtitle;
    this.usedTitle = usedTitle;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TelemedProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's own root, which
    // bind casts. Passing parent still lets the root's layout parameters resolve.
    View root = inflater.inflate(R.layout.fragment_requesttelemed_problem, parent, false);
    // parent must be non-null when attachToParent is true; with false, the caller attaches getRoot
    // later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelemedProblemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps past the return to the error path, where id still holds the id of the child
    // that was not found.
    missingId: {
      id = R.id.telemed_turno_error_logo;
      ACImageViewRC errorLogo = ViewBindings.findChildViewById(rootView, id);
      if (errorLogo == null) {
        break missingId;
      }

      id = R.id.telemed_turno_problema_btn_preguntas;
      LoadingButtonRC questionsButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsButton == null) {
        break missingId;
      }

      id = R.id.telemed_turno_problema_btn_salir;
      TextViewLinkRC exitLink = ViewBindings.findChildViewById(rootView, id);
      if (exitLink == null) {
        break missingId;
      }

      id = R.id.telemed_turno_problema_btn_soporte;
      LoadingButtonRC supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.telemed_turno_problema_btn_whatsapp;
      LoadingButtonRC whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_subtitulo;
      TextViewLinkRC usedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (usedSubtitle == null) {
        break missingId;
      }

      id = R.id.telemed_turno_usado_titulo;
      TextViewLinkRC usedTitle = ViewBindings.findChildViewById(rootView, id);
      if (usedTitle == null) {
        break missingId;
      }

      return new TelemedProblemBinding((ACConstraintLayoutRC) rootView, errorLogo, questionsButton,
          exitLink, supportButton, whatsappButton, usedSubtitle, usedTitle);
    }
    // If, say, the WhatsApp button is absent, the message ends with its resource name, of the form
    // package:id/telemed_turno_problema_btn_whatsapp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
