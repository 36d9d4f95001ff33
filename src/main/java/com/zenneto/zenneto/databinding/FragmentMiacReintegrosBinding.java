/*
 * Collects the views of the fragment_miac_reintegros layout into one object: a reimbursement
 * button, icon, message and subtitle text, a RecyclerView, a ProgressBar, a ComposeView and a
 * transparent toolbar. inflate creates the tree from the layout resource and forwards it to bind.
 * bind resolves all eight children by ID before constructing, and throws on the first one it
 * cannot find. Setting up the list adapter, Compose content or loading state is left to whoever
 * holds the binding, since neither method touches the views beyond finding them.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentMiacReintegrosBinding {
  @androidx.annotation.NonNull
  private final ACConstraintLayoutRC rootView;

  @androidx.annotation.NonNull
  public final LoadingButtonRC miacMisreintegrosBtnReintegro;

  @androidx.annotation.NonNull
  public final ACImageViewRC miacMisreintegrosIcon;

  @androidx.annotation.NonNull
  public final TextViewLinkRC miacMisreintegrosMessage;

  /**
   * Only the RecyclerView reference is stored; bind attaches no adapter or layout manager to it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView miacMisreintegrosRecyclerview;

  @androidx.annotation.NonNull
  public final TextViewLinkRC miacMisreintegrosSubtitle;

  @androidx.annotation.NonNull
  public final ProgressBar miacReintegrosLoading;

  /**
   * Found like any other child; bind does not call setContent on it, so it renders nothing until
   * its owner supplies content.
   */
  @androidx.annotation.NonNull
  public final ComposeView reimbursementAyudaLabel;

  @androidx.annotation.NonNull
  public final ACToolbarTransparente toolbartransparente;

  private FragmentMiacReintegrosBinding(@androidx.annotation.NonNull ACConstraintLayoutRC rootView,
      @androidx.annotation.NonNull LoadingButtonRC miacMisreintegrosBtnReintegro,
      @androidx.annotation.NonNull ACImageViewRC miacMisreintegrosIcon,
      @androidx.annotation.NonNull TextViewLinkRC miacMisreintegrosMessage,
      @androidx.annotation.NonNull RecyclerView miacMisreintegrosRecyclerview,
      @androidx.annotation.NonNull TextViewLinkRC miacMisreintegrosSubtitle,
      @androidx.annotation.NonNull ProgressBar miacReintegrosLoading,
      @androidx.annotation.NonNull ComposeView reimbursementAyudaLabel,
      @androidx.annotation.NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.miacMisreintegrosBtnReintegro = miacMisreintegrosBtnReintegro;
    this.miacMisreintegrosIcon = miacMisreintegrosIcon;
    this.miacMisreintegrosMessage = miacMisreintegrosMessage;
    this.miacMisreintegrosRecyclerview = miacMisreintegrosRecyclerview;
    this.miacMisreintegrosSubtitle = miacMisreintegrosSubtitle;
    this.miacReintegrosLoading = miacReintegrosLoading;
    this.reimbursementAyudaLabel = reimbursementAyudaLabel;
    this.toolbartransparente = toolbartransparente;
  }

  @androidx.annotation.NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentMiacReintegrosBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_miac_reintegros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMiacReintegrosBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared before the labelled block so its last assigned value survives a break and
    // identifies which lookup failed.
    int id;
    missingId: {
      id = R.id.miac_misreintegros_btnReintegro;
      // Lookups run in declaration order. If this button and the toolbar are both absent, the
      // message names only miac_misreintegros_btnReintegro, because the first null breaks out at
      // once.
      LoadingButtonRC miacMisreintegrosBtnReintegro = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacMisreintegrosBtnReintegro == null) {
        break missingId;
      }

      id = R.id.miac_misreintegros_icon;
      ACImageViewRC miacMisreintegrosIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacMisreintegrosIcon == null) {
        break missingId;
      }

      id = R.id.miac_misreintegros_message;
      TextViewLinkRC miacMisreintegrosMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacMisreintegrosMessage == null) {
        break missingId;
      }

      id = R.id.miac_misreintegros_recyclerview;
      RecyclerView miacMisreintegrosRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacMisreintegrosRecyclerview == null) {
        break missingId;
      }

      id = R.id.miac_misreintegros_subtitle;
      TextViewLinkRC miacMisreintegrosSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacMisreintegrosSubtitle == null) {
        break missingId;
      }

      id = R.id.miac_reintegros_loading;
      ProgressBar miacReintegrosLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miacReintegrosLoading == null) {
        break missingId;
      }

      id = R.id.reimbursement_ayuda_label;
      ComposeView reimbursementAyudaLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reimbursementAyudaLabel == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast throws ClassCastException if the layout's
      // top element is not an ACConstraintLayoutRC.
      return new FragmentMiacReintegrosBinding((ACConstraintLayoutRC) rootView,
          miacMisreintegrosBtnReintegro, miacMisreintegrosIcon, miacMisreintegrosMessage,
          miacMisreintegrosRecyclerview, miacMisreintegrosSubtitle, miacReintegrosLoading,
          reimbursementAyudaLabel, toolbartransparente);
    }
    // Uses the resources of rootView to turn the failed ID into a readable package:id/name string,
    // which is placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
