/*
 * Binds the fragment_reimbursements_specific_documents layout, whose root is an
 * ACConstraintLayoutRC, exposing nine required children. These include the exit link, continue
 * button, form, two LinearLayout containers, a step image and a FrameLayout. inflate produces the
 * tree and delegates to bind. bind either returns a fully populated binding or throws naming the
 * first missing ID.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * A view binding with direct references to all views inside a layout.
 * Individual views are available directly via public final fields.
 */
public final class ReimbursementSpecificDocumentsBinding {
  /**
   * Not public; callers reach it through getRoot, which returns the same reference bind cast.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC exitButton;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final LinearLayout obligatoryLayout;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Called only from bind after all nine lookups succeed, so no field of a constructed binding is
   * null.
   */
  private ReimbursementSpecificDocumentsBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC exitButton, @NonNull LoadingButtonRC continueButton,
      @NonNull ACFormRC form, @NonNull LinearLayout obligatoryLayout,
      @NonNull ImageView stepImage, @NonNull LinearLayout formLayout,
      @NonNull FrameLayout messageFrame, @NonNull TextViewLinkRC subtitle,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.continueButton = continueButton;
    this.form = form;
    this.obligatoryLayout = obligatoryLayout;
    this.stepImage = stepImage;
    this.formLayout = formLayout;
    this.messageFrame = messageFrame;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementSpecificDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here, but bind only checks IDs on whatever view it receives, so
    // any layout passed to it must contain all nine IDs with matching classes.
    View root = inflater.inflate(R.layout.fragment_reimbursements_specific_documents, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementSpecificDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: the first null lookup breaks out with id still set to
    // that ID. For example, if reimbursement_document_form is absent, the two lookups before it
    // succeeded, the six after it never run, and the message names reimbursement_document_form.
    missingId: {
      id = R.id.reimbursement_btn_salir;
      TextViewLinkRC exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_btn_continue;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_obligatorio;
      LinearLayout obligatoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_step;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_layout_form;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_mesagge_file;
      // The view with ID reimbursement_document_mesagge_file must be a FrameLayout, or the
      // inferred cast throws.
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root of the wrong class throws ClassCastException
      // only after every child was found.
      return new ReimbursementSpecificDocumentsBinding((ACConstraintLayoutRC) rootView, exitButton,
          continueButton, form, obligatoryLayout, stepImage, formLayout, messageFrame, subtitle,
          toolbar);
    }
    // The message appends the full resource name, in package:type/entry form, to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
