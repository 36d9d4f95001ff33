/*
 * Binds the fragment_reintegro_updateerror layout under an ACConstraintLayoutRC root. The layout
 * has a title, subtitle and email link, an icon, a back loading button, a toolbar, a
 * LinearLayoutCompat and a ComposeView. inflate creates the tree and calls bind, which looks up
 * eight required children in a fixed order. bind builds the holder only when all of them exist and
 * otherwise throws naming the first missing id. getRoot hands back the cast root.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * The generic lookups are typed by their locals. A child of another class under one of these ids
 * throws ClassCastException at its assignment, not the missing-view exception.
 */
@SuppressWarnings("unchecked")
public final class FragmentReintegroUpdateerrorBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final LoadingButtonRC volverButton;

  @NonNull
  public final TextViewLinkRC emailLink;

  /**
   * mailCompose is a ComposeView, the bridge that places Compose UI inside this view tree. The
   * binding only finds it, and setting its content is left to code that uses the holder.
   */
  @NonNull
  public final ComposeView mailCompose;

  @NonNull
  public final TextViewLinkRC subtitleLink;

  @NonNull
  public final TextViewLinkRC titleLink;

  @NonNull
  public final ACImageViewRC okIcon;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private FragmentReintegroUpdateerrorBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat compatLayout, @NonNull LoadingButtonRC volverButton,
      @NonNull TextViewLinkRC emailLink, @NonNull ComposeView mailCompose,
      @NonNull TextViewLinkRC subtitleLink, @NonNull TextViewLinkRC titleLink,
      @NonNull ACImageViewRC okIcon, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.compatLayout = compatLayout;
    this.volverButton = volverButton;
    this.emailLink = emailLink;
    this.mailCompose = mailCompose;
    this.subtitleLink = subtitleLink;
    this.titleLink = titleLink;
    this.okIcon = okIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReintegroUpdateerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent can supply layout params. It is then added
    // manually, so a null parent with attachToParent true throws before bind.
    View root = inflater.inflate(R.layout.fragment_reintegro_updateerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReintegroUpdateerrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is recorded before its lookup so a break leaves it naming the failure. For
      // example, if reimbursement_error_mail is absent, compatLayout, volverButton and emailLink
      // are found, id holds R.id.reimbursement_error_mail, and the later three ids are never
      // searched.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_error_btn_volver;
      LoadingButtonRC volverButton = ViewBindings.findChildViewById(rootView, id);
      if (volverButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_error_email;
      TextViewLinkRC emailLink = ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      id = R.id.reimbursement_error_mail;
      ComposeView mailCompose = ViewBindings.findChildViewById(rootView, id);
      if (mailCompose == null) {
        break missingId;
      }

      id = R.id.reimbursement_error_subtitle;
      TextViewLinkRC subtitleLink = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLink == null) {
        break missingId;
      }

      id = R.id.reimbursement_error_title;
      TextViewLinkRC titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      // The toolbar here is found by toolbarTransparente2, not the toolbartransparente id used by
      // the other toolbars in these bindings. A layout carrying only the other id would fail this
      // lookup.
      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view. The root cast to
      // ACConstraintLayoutRC is the last check and throws ClassCastException for any other root
      // class.
      return new FragmentReintegroUpdateerrorBinding((ACConstraintLayoutRC) rootView, compatLayout,
          volverButton, emailLink, mailCompose, subtitleLink, titleLink, okIcon, toolbar);
    }
    // getResourceName gives a package:type/name string, so the message names the layout entry
    // rather than a raw number. The exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
