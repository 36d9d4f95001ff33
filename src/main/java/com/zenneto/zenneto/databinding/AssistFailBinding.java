/*
 * Wraps the layout fragment_assist_fail in an object that holds typed references to its root and
 * its thirteen required child views. Callers either use inflate, which builds the view tree and
 * then hands it to bind, or call bind directly on a tree that already exists. bind resolves every
 * child first and constructs an instance only when all of them are present, so each public field
 * is final and non-null for the life of the object. If any child is missing, bind throws before an
 * instance exists. The object keeps no other state and handles no events.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class AssistFailBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ComposeView assistenciaLink;

  @NonNull
  public final TextViewLinkRC backButton;

  @NonNull
  public final TextViewLinkRC cancelButton;

  @NonNull
  public final LoadingButtonRC callButton;

  @NonNull
  public final LoadingButtonRC closeButton;

  @NonNull
  public final ACImageViewRC failIcon;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LoadingButtonRC retryButton;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final ComposeView subtitleLink;

  @NonNull
  public final TextViewLinkRC title;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Parameter order differs from field order, three parameters share the LoadingButtonRC type and
   * four share TextViewLinkRC, so the compiler will not catch a swapped argument in the call from
   * bind; each argument must line up by position with its matching lookup.
   */
  private AssistFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ComposeView assistenciaLink, @NonNull TextViewLinkRC cancelButton,
      @NonNull LoadingButtonRC closeButton, @NonNull LoadingButtonRC callButton,
      @NonNull LoadingButtonRC retryButton, @NonNull TextViewLinkRC backButton,
      @NonNull ACImageViewRC failIcon, @NonNull ProgressBar progressBar,
      @NonNull TextViewLinkRC subtitle, @NonNull ComposeView subtitleLink,
      @NonNull TextViewLinkRC title, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.assistenciaLink = assistenciaLink;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.callButton = callButton;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.failIcon = failIcon;
    this.layoutContainer = layoutContainer;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.subtitleLink = subtitleLink;
    this.title = title;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRootView() {
    return rootView;
  }

  @NonNull
  public static AssistFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while the
    // parent still supplies layout parameters; attaching is done separately below so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_assist_fail, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistFailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the identifier being searched for; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported, because the break skips all remaining lookups.
      id = R.id.asistencia_fail_assistencia_link;
      ComposeView assistenciaLink = ViewBindings.findChildViewById(rootView, id);
      if (assistenciaLink == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_btn_cancelar;
      TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_btn_cerrar;
      LoadingButtonRC closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_btn_llamar;
      LoadingButtonRC callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_btn_reintentar;
      LoadingButtonRC retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_btn_volver;
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_icon;
      ACImageViewRC failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_subtitle_link;
      ComposeView subtitleLink = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLink == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_title;
      TextViewLinkRC title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an ACConstraintLayoutRC, for example
      // when bind is given the root of a different layout.
      return new AssistFailBinding((ACConstraintLayoutRC) rootView, assistenciaLink, cancelButton,
          closeButton, callButton, retryButton, backButton, failIcon, progressBar, subtitle,
          subtitleLink, title, layoutContainer, toolbarTransparente);
    }
    // Example: if asistencia_fail_btn_llamar is absent, the three earlier lookups succeed, id is
    // left at that identifier, and getResourceName turns it into the
    // package:id/asistencia_fail_btn_llamar form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind true for every
    // value it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
