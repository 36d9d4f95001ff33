/*
 * Holds typed references to the root and nine named children of the
 * fragment_reimbursements_personal_documents layout: exit and continue controls, a form, image and
 * message containers, a subtitle and a toolbar. inflate creates the view tree and passes it to
 * bind, the single place instances are built. bind looks up every child by id and returns a holder
 * only after all nine are found. A missing child stops the lookups and raises an exception
 * carrying that child's resource name. getRoot hands back the top view, for example for a fragment
 * to return as its content.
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

public final class FragmentReimbursementsPersonalDocumentsBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC exitButton;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final ACFormRC documentForm;

  @NonNull
  public final LinearLayout mandatoryImageLayout;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final FrameLayout messageFileLayout;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * the lookups.
   */
  private FragmentReimbursementsPersonalDocumentsBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC exitButton, @NonNull LoadingButtonRC continueButton,
      @NonNull ACFormRC documentForm, @NonNull LinearLayout mandatoryImageLayout,
      @NonNull ImageView stepImage, @NonNull LinearLayout formLayout,
      @NonNull FrameLayout messageFileLayout, @NonNull TextViewLinkRC subtitleText,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.continueButton = continueButton;
    this.documentForm = documentForm;
    this.mandatoryImageLayout = mandatoryImageLayout;
    this.stepImage = stepImage;
    this.formLayout = formLayout;
    this.messageFileLayout = messageFileLayout;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReimbursementsPersonalDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. That
    // matters because the result goes straight to bind and is cast to ACConstraintLayoutRC.
    View root = inflater.inflate(R.layout.fragment_reimbursements_personal_documents, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReimbursementsPersonalDocumentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if mandatoryImageLayout
    // and formLayout are both missing, id still holds reimbursement_document_image_obligatorio,
    // the fourth check, when the block is left. Only that id is reported; the later missing view
    // stays unreported until the first is fixed.
    missingId: {
      id = R.id.reimbursement_btn_salir;
      TextViewLinkRC exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_btn_continue;
      // The declared type must match the view in the layout. A view of another class under this id
      // fails with a ClassCastException from the generic return, not with the missing-view
      // exception.
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_form;
      ACFormRC documentForm = ViewBindings.findChildViewById(rootView, id);
      if (documentForm == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_obligatorio;
      LinearLayout mandatoryImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryImageLayout == null) {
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
      FrameLayout messageFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageFileLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast here, so a layout
      // whose top view is not an ACConstraintLayoutRC fails at this point.
      return new FragmentReimbursementsPersonalDocumentsBinding((ACConstraintLayoutRC) rootView,
          exitButton, continueButton, documentForm, mandatoryImageLayout, stepImage, formLayout,
          messageFileLayout, subtitleText, toolbar);
    }
    // getResourceName turns the int into package:type/entry text, making the exception point at a
    // readable id such as ...:id/reimbursement_document_btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
