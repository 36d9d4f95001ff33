/*
 * Binds the fragment_case_id_number layout to final typed fields. The layout holds three loading
 * buttons, a tab bar, a case-id text input with its container, an alert block, a helper image, a
 * toolbar and three select-case link texts. inflate creates the tree and delegates to bind, which
 * checks twelve required children in a fixed order. It builds the holder only when every one is
 * present. getRoot returns the ConstraintLayout root, and the holder keeps no state beyond these
 * view references.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.tabs.TabLayout;

/**
 * The suppression covers the generic findChildViewById calls, where each result is typed by its
 * local variable. A child of the wrong class under one of these ids throws ClassCastException at
 * its assignment.
 */
@SuppressWarnings("unchecked")
public final class FragmentCaseIdNumberBinding {
  /**
   * The root is not found by id. bind takes the view it is given as the root and casts it, so the
   * root's class is only checked after all twelve children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC btnContinue;

  @NonNull
  public final LoadingButtonRC btnCreate;

  @NonNull
  public final LoadingButtonRC btnVolver;

  @NonNull
  public final LinearLayoutCompat caseIdAlert;

  @NonNull
  public final EditTextRCContainer containerCaseId;

  @NonNull
  public final ACImageViewRC ivAnrCaseIdHelper;

  @NonNull
  public final TextViewLinkRC reimbursementAnrHelpLink;

  @NonNull
  public final TabLayout tabLayoutCaseId;

  @NonNull
  public final ACTextInput textinputCaseId;

  @NonNull
  public final ACToolbarTransparente toolbar;

  @NonNull
  public final TextViewLinkRC selectCaseSubtitleLink;

  @NonNull
  public final TextViewLinkRC selectCaseText1Link;

  @NonNull
  public final TextViewLinkRC selectCaseText2Link;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private FragmentCaseIdNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC btnContinue, @NonNull LoadingButtonRC btnCreate,
      @NonNull LoadingButtonRC btnVolver, @NonNull LinearLayoutCompat caseIdAlert,
      @NonNull EditTextRCContainer containerCaseId, @NonNull ACImageViewRC ivAnrCaseIdHelper,
      @NonNull TextViewLinkRC reimbursementAnrHelpLink, @NonNull TabLayout tabLayoutCaseId,
      @NonNull ACTextInput textinputCaseId, @NonNull ACToolbarTransparente toolbar,
      @NonNull TextViewLinkRC selectCaseSubtitleLink, @NonNull TextViewLinkRC selectCaseText1Link,
      @NonNull TextViewLinkRC selectCaseText2Link) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnCreate = btnCreate;
    this.btnVolver = btnVolver;
    this.caseIdAlert = caseIdAlert;
    this.containerCaseId = containerCaseId;
    this.ivAnrCaseIdHelper = ivAnrCaseIdHelper;
    this.reimbursementAnrHelpLink = reimbursementAnrHelpLink;
    this.tabLayoutCaseId = tabLayoutCaseId;
    this.textinputCaseId = textinputCaseId;
    this.toolbar = toolbar;
    this.selectCaseSubtitleLink = selectCaseSubtitleLink;
    this.selectCaseText1Link = selectCaseText1Link;
    this.selectCaseText2Link = selectCaseText2Link;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // root yet. The manual addView that follows means a null parent with attachToParent true
    // throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_case_id_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseIdNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the failing view. For
      // example, if btn_create is absent, btn_continue is found, id holds R.id.btn_create, and the
      // message ends in id/btn_create. btn_volver and the later ids are never searched.
      id = R.id.btn_continue;
      LoadingButtonRC btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_create;
      LoadingButtonRC btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      LoadingButtonRC btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.case_id_number_alert;
      LinearLayoutCompat caseIdAlert = ViewBindings.findChildViewById(rootView, id);
      if (caseIdAlert == null) {
        break missingId;
      }

      id = R.id.container_case_id;
      EditTextRCContainer containerCaseId = ViewBindings.findChildViewById(rootView, id);
      if (containerCaseId == null) {
        break missingId;
      }

      id = R.id.iv_anr_case_id_helper;
      ACImageViewRC ivAnrCaseIdHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivAnrCaseIdHelper == null) {
        break missingId;
      }

      id = R.id.reimbursement_anr_text_help;
      TextViewLinkRC reimbursementAnrHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementAnrHelpLink == null) {
        break missingId;
      }

      // tabLayoutCaseId must be a Material TabLayout or a subclass. Any other class under
      // tablayout_case_id fails at this assignment.
      id = R.id.tablayout_case_id;
      TabLayout tabLayoutCaseId = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCaseId == null) {
        break missingId;
      }

      id = R.id.textinput_case_id;
      ACTextInput textinputCaseId = ViewBindings.findChildViewById(rootView, id);
      if (textinputCaseId == null) {
        break missingId;
      }

      // toolbartransparente is an id that other layouts also use. The lookup only searches under
      // this rootView, so the same id on another screen does not interfere.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_case_subtitle;
      TextViewLinkRC selectCaseSubtitleLink = ViewBindings.findChildViewById(rootView, id);
      if (selectCaseSubtitleLink == null) {
        break missingId;
      }

      id = R.id.tv_select_case_text1;
      TextViewLinkRC selectCaseText1Link = ViewBindings.findChildViewById(rootView, id);
      if (selectCaseText1Link == null) {
        break missingId;
      }

      id = R.id.tv_select_case_text2;
      TextViewLinkRC selectCaseText2Link = ViewBindings.findChildViewById(rootView, id);
      if (selectCaseText2Link == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The constructor arguments
      // follow the field order, not the lookup order, so adding a view means editing both the
      // lookup list and this call.
      return new FragmentCaseIdNumberBinding((ConstraintLayout) rootView, btnContinue, btnCreate,
          btnVolver, caseIdAlert, containerCaseId, ivAnrCaseIdHelper, reimbursementAnrHelpLink,
          tabLayoutCaseId, textinputCaseId, toolbar, selectCaseSubtitleLink, selectCaseText1Link,
          selectCaseText2Link);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    // Callers that want to handle a layout without one of these views must catch
    // NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
