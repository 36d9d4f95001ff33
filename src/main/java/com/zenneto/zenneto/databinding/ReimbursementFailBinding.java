/*
 * Binds the twelve required children of the reimbursement-failure layout to typed fields. Callers
 * use inflate, which builds the tree and passes its root to bind, or call bind on a tree they
 * already hold. bind looks up each id in a fixed order and builds the instance only after all
 * twelve are found, so no public field is null. The first id not found ends the lookup with a
 * NullPointerException that names it.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ReimbursementFailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Bound from R.id.linearLayoutCompat2, the same constant TravelGroupClientFailBinding binds as
   * its buttonLayout, so a rename affects both layouts.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final LinearLayoutCompat saveDraftLayout;

  /**
   * This field and draftButton2 are separate views with distinct ids, ending _btn_borrador and
   * _btn_borrador2. Both must exist in the layout.
   */
  @NonNull
  public final TextViewLinkRC draftButton;

  @NonNull
  public final TextViewLinkRC draftButton2;

  @NonNull
  public final LoadingButtonRC retryButton;

  /**
   * Typed as TextViewLinkRC, while redBackButton below is a LoadingButtonRC. The two come from the
   * ids ending _btn_volver and _btn_volver_rojo.
   */
  @NonNull
  public final TextViewLinkRC backButton;

  @NonNull
  public final LoadingButtonRC redBackButton;

  @NonNull
  public final TextViewLinkRC messageText;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final TextViewLinkRC titleText;

  /**
   * Bound from R.id.reimbursement_ok_icon, the only reimbursement id here without the
   * reimbursement_fail_ prefix.
   */
  @NonNull
  public final ACImageViewRC okIcon;

  /**
   * Bound from R.id.toolbarTransparente2, not the toolbartransparente id used by
   * EditProfileBinding and OfflineNoCoverageBinding. The layout must keep this exact spelling.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Adjacent parameters often share a type, such as the TextViewLinkRC runs, so the argument order
   * in bind must match this list exactly or views end up on the wrong fields without a compile
   * error.
   */
  private ReimbursementFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat mainLayout, @NonNull LinearLayoutCompat saveDraftLayout,
      @NonNull TextViewLinkRC draftButton, @NonNull TextViewLinkRC draftButton2,
      @NonNull LoadingButtonRC retryButton, @NonNull TextViewLinkRC backButton,
      @NonNull LoadingButtonRC redBackButton, @NonNull TextViewLinkRC messageText,
      @NonNull TextViewLinkRC subtitleText, @NonNull TextViewLinkRC titleText,
      @NonNull ACImageViewRC okIcon, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.saveDraftLayout = saveDraftLayout;
    this.draftButton = draftButton;
    this.draftButton2 = draftButton2;
    this.retryButton = retryButton;
    this.backButton = backButton;
    this.redBackButton = redBackButton;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.okIcon = okIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static ReimbursementFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns the layout root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reintegrofail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReimbursementFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // A failed lookup exits here with id naming the failed constant. For example, if mainLayout is
    // found but saveDraftLayout is not, id holds R.id.reimbursement_fail_borrador_save and no
    // later lookup runs.
    missingId: {
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_borrador_save;
      LinearLayoutCompat saveDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_borrador;
      TextViewLinkRC draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_borrador2;
      TextViewLinkRC draftButton2 = ViewBindings.findChildViewById(rootView, id);
      if (draftButton2 == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_reintentar;
      LoadingButtonRC retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver;
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_btn_volver_rojo;
      LoadingButtonRC redBackButton = ViewBindings.findChildViewById(rootView, id);
      if (redBackButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_message;
      TextViewLinkRC messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.reimbursement_fail_title;
      TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not an ACConstraintLayoutRC, after
      // all twelve lookups have passed.
      return new ReimbursementFailBinding((ACConstraintLayoutRC) rootView, mainLayout,
          saveDraftLayout, draftButton, draftButton2, retryButton, backButton, redBackButton,
          messageText, subtitleText, titleText, okIcon, toolbar);
    }
    // Turns the int id into package:type/entry form for the message. An id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
