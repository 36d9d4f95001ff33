/*
 * Wraps one inflated fragment_assistmedical_cuba view tree and exposes its seven required children
 * as final fields. inflate builds the tree and passes it to bind. bind looks each child up by ID
 * in a fixed order and constructs the binding only when every lookup succeeds. After that the
 * references never change.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * A view binding with direct references to all views inside a layout.
 * Individual views are available directly via public final fields.
 */
public final class AssistMedicalCubaBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACTextInput comment;

  @NonNull
  public final TextViewLinkRC symptom;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private AssistMedicalCubaBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACTextInput comment, @NonNull TextViewLinkRC symptom,
      @NonNull LoadingButtonRC continueButton, @NonNull ProgressBar loadingBar,
      @NonNull ACFormRC form, @NonNull TextViewLinkRC subtitle,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.symptom = symptom;
    this.continueButton = continueButton;
    this.loadingBar = loadingBar;
    this.form = form;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistMedicalCubaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so the add below is the only attach; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assistmedical_cuba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMedicalCubaBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, and leaving the block leads straight to the throw,
    // so only the first absent view in this order is reported. For example, with the comment input
    // present but assistmedical_dolor_sintoma missing, id still holds that symptom ID when the
    // break fires.
    missingId: {
      id = R.id.assistmedical_dolor_comentario;
      // The target type is inferred from the variable, so a view with this ID but a different
      // class throws ClassCastException instead of yielding null.
      ACTextInput comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.assistmedical_dolor_sintoma;
      TextViewLinkRC symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      id = R.id.assistmedical_sympton_btncontinue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.assistmedical_sympton_cargando;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.assistmedical_sympton_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.assistmedical_sympton_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be an ACConstraintLayoutRC, or this cast throws.
      return new AssistMedicalCubaBinding((ACConstraintLayoutRC) rootView, comment, symptom,
          continueButton, loadingBar, form, subtitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
