/*
 * Gives typed, non-null access to the views of the fragment_assist_on_curse layout: a ProgressBar,
 * a RecyclerView, a transparent toolbar and four TextViewLinkRC views. inflate builds the view
 * tree and hands it straight to bind. bind looks up every required child by id, then either builds
 * the binding or throws an exception naming the first id it could not find. Since the constructor
 * is private, every instance comes out of bind after all seven lookups have succeeded.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistOnCurseFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLinkRC assistOncurseBtnCrear;

  @NonNull
  public final TextViewLinkRC assistOncurseBtnInicio;

  @NonNull
  public final ProgressBar assistOncurseLoading;

  @NonNull
  public final TextViewLinkRC assistOncurseMensaje;

  @NonNull
  public final RecyclerView assistOncurseRecyclerview;

  @NonNull
  public final TextViewLinkRC assistOncurseSubtitle;

  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * Only bind calls this, and only once every argument has been found, so no field is ever null.
   */
  private AssistOnCurseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLinkRC assistOncurseBtnCrear, @NonNull TextViewLinkRC assistOncurseBtnInicio,
      @NonNull ProgressBar assistOncurseLoading, @NonNull TextViewLinkRC assistOncurseMensaje,
      @NonNull RecyclerView assistOncurseRecyclerview,
      @NonNull TextViewLinkRC assistOncurseSubtitle,
      @NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.assistOncurseBtnCrear = assistOncurseBtnCrear;
    this.assistOncurseBtnInicio = assistOncurseBtnInicio;
    this.assistOncurseLoading = assistOncurseLoading;
    this.assistOncurseMensaje = assistOncurseMensaje;
    this.assistOncurseRecyclerview = assistOncurseRecyclerview;
    this.assistOncurseSubtitle = assistOncurseSubtitle;
    this.toolbartransparente = toolbartransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistOnCurseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it; the add is then done by hand below. With
    // attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_assist_on_curse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistOnCurseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id into id before the search, so a break leaves id holding the failed
    // id. If assist_oncurse_btn_inicio is absent, the block exits there and the five later views
    // are never searched.
    missingId: {
      id = R.id.assist_oncurse_btn_crear;
      TextViewLinkRC assistOncurseBtnCrear = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseBtnCrear == null) {
        break missingId;
      }

      id = R.id.assist_oncurse_btn_inicio;
      TextViewLinkRC assistOncurseBtnInicio = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseBtnInicio == null) {
        break missingId;
      }

      id = R.id.assist_oncurse_loading;
      ProgressBar assistOncurseLoading = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseLoading == null) {
        break missingId;
      }

      id = R.id.assist_oncurse_mensaje;
      TextViewLinkRC assistOncurseMensaje = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseMensaje == null) {
        break missingId;
      }

      id = R.id.assist_oncurse_recyclerview;
      RecyclerView assistOncurseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseRecyclerview == null) {
        break missingId;
      }

      id = R.id.assist_oncurse_subtitle;
      TextViewLinkRC assistOncurseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (assistOncurseSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all seven children were found.
      return new AssistOnCurseFragmentBinding((ConstraintLayout) rootView, assistOncurseBtnCrear,
          assistOncurseBtnInicio, assistOncurseLoading, assistOncurseMensaje,
          assistOncurseRecyclerview, assistOncurseSubtitle, toolbartransparente);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
