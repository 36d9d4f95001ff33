/*
 * Exposes the six required children of fragment_reintegro_updateok as final fields: a container, a
 * button, an icon, a title, a subtitle and a toolbar under an ACConstraintLayoutRC root. Control
 * runs from inflate, which builds a detached tree and optionally attaches it, into bind. bind
 * resolves each child and either constructs the holder or throws, naming the first missing
 * identifier. No other state is kept.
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

public final class ReintegroUpdateOkBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final LoadingButtonRC okButton;

  @NonNull
  public final ACImageViewRC okIcon;

  @NonNull
  public final TextViewLinkRC okSubtitle;

  @NonNull
  public final TextViewLinkRC okTitle;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Only bind calls this private constructor, so every instance comes from a tree whose children
   * were all found; okSubtitle and okTitle share a type, so swapping them would compile unnoticed.
   */
  private ReintegroUpdateOkBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull LoadingButtonRC okButton,
      @NonNull ACImageViewRC okIcon, @NonNull TextViewLinkRC okSubtitle,
      @NonNull TextViewLinkRC okTitle, @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.okButton = okButton;
    this.okIcon = okIcon;
    this.okSubtitle = okSubtitle;
    this.okTitle = okTitle;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRootView() {
    return rootView;
  }

  @NonNull
  public static ReintegroUpdateOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent; attaching is deferred
    // to the optional addView below.
    View root = inflater.inflate(R.layout.fragment_reintegro_updateok, parent, false);
    // A null parent combined with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReintegroUpdateOkBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // linearLayoutCompat2 and toolbarTransparente2 are also looked up by other bindings in this
      // package, but each lookup searches only below this rootView, so sharing identifiers across
      // layouts does not mix their views.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_btn_volver;
      LoadingButtonRC okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_subtitle;
      TextViewLinkRC okSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (okSubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_ok_title;
      TextViewLinkRC okTitle = ViewBindings.findChildViewById(rootView, id);
      if (okTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is an ACConstraintLayoutRC.
      return new ReintegroUpdateOkBinding((ACConstraintLayoutRC) rootView, layoutContainer,
          okButton, okIcon, okSubtitle, okTitle, toolbarTransparente);
    }
    // Example: if reimbursement_ok_subtitle is absent, the lookups for linearLayoutCompat2,
    // reimbursement_ok_btn_volver and reimbursement_ok_icon pass, id keeps the subtitle
    // identifier, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
