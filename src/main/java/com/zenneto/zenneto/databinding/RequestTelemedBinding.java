/*
 * Binds the fragment_requesttelemed layout, resolving thirteen required children into final
 * fields. These are a nested ACConstraintLayoutRC, a FrameLayout, a loading overlay (a plain View,
 * a ProgressBar and text), the profile photo, patient and title text, three LoadingButtonRC
 * buttons and the toolbar. inflate builds the tree and calls bind, which performs the lookups in a
 * fixed order and throws at the first one that finds nothing.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding with direct references to all views inside a layout.
 * Individual views are available directly via public final fields.
 */
public final class RequestTelemedBinding {
  /**
   * Distinct from mainLayout; both are ACConstraintLayoutRC, but this one is the view passed to
   * bind.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Looked up by the ID R.id.ACConstraintLayoutRC; that ID shares its text with the class name but
   * is an ordinary view ID resolved like the others.
   */
  @NonNull
  public final ACConstraintLayoutRC mainLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed only as View, so a view of any class under telemed_turno_backcargando satisfies the
   * lookup.
   */
  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextViewLinkRC loadingText;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextViewLinkRC patientLabel;

  @NonNull
  public final TextViewLinkRC patientName;

  @NonNull
  public final TextViewLinkRC title;

  @NonNull
  public final LoadingButtonRC cancelButton;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final LoadingButtonRC questionsButton;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private constructor: bind is the sole caller, passing the root and all thirteen children
   * already checked non-null.
   */
  private RequestTelemedBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACConstraintLayoutRC mainLayout, @NonNull FrameLayout frameLayout,
      @NonNull View loadingBackground, @NonNull ProgressBar loadingBar,
      @NonNull TextViewLinkRC loadingText, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextViewLinkRC patientLabel, @NonNull TextViewLinkRC patientName,
      @NonNull TextViewLinkRC title, @NonNull LoadingButtonRC cancelButton,
      @NonNull LoadingButtonRC continueButton, @NonNull LoadingButtonRC questionsButton,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.frameLayout = frameLayout;
    this.loadingBackground = loadingBackground;
    this.loadingBar = loadingBar;
    this.loadingText = loadingText;
    this.profilePhoto = profilePhoto;
    this.patientLabel = patientLabel;
    this.patientName = patientName;
    this.title = title;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.questionsButton = questionsButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestTelemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens in the conditional add, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_requesttelemed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestTelemedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id pointing at the failed one. For
    // example, if telemed_turno_cargando_texto is missing, four earlier lookups succeeded, the
    // eight remaining never run, and the exception names telemed_turno_cargando_texto.
    missingId: {
      id = R.id.ACConstraintLayoutRC;
      ACConstraintLayoutRC mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.telemed_turno_backcargando;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.telemed_turno_cargando;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.telemed_turno_cargando_texto;
      TextViewLinkRC loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.telemed_turno_foto_perfil;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.telemed_turno_paciente;
      TextViewLinkRC patientLabel = ViewBindings.findChildViewById(rootView, id);
      if (patientLabel == null) {
        break missingId;
      }

      id = R.id.telemed_turno_paciente_nombre;
      TextViewLinkRC patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.telemed_turno_titulo;
      TextViewLinkRC title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.telemed_turno_titulo_btn_cancelar;
      // Each of the three buttons must resolve to a LoadingButtonRC, or the inferred cast throws
      // ClassCastException.
      LoadingButtonRC cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.telemed_turno_titulo_btn_continuar;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.telemed_turno_titulo_btn_preguntas;
      LoadingButtonRC questionsButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsButton == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast comes last, so a root of
      // another class fails only here.
      return new RequestTelemedBinding((ACConstraintLayoutRC) rootView, mainLayout, frameLayout,
          loadingBackground, loadingBar, loadingText, profilePhoto, patientLabel, patientName, title,
          cancelButton, continueButton, questionsButton, toolbar);
    }
    // Resolves the last assigned ID through the root's Resources into its package:type/entry name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
