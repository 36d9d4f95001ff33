/*
 * Binds the fragment_oncurse_assist_call layout to typed fields: cancel and call buttons, an icon,
 * a progress bar, a ComposeView, a linear layout and a toolbar. inflate creates the tree, attaches
 * it to the parent on request, then calls bind. bind checks seven children in a fixed order and
 * builds the binding only if all of them exist. Otherwise it throws a NullPointerException that
 * names the first ID that could not be found.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class OnCurseAssistCallBinding {
  /**
   * The root is the custom ACConstraintLayoutRC type rather than a plain ConstraintLayout, and
   * getRoot returns it with that type.
   */
  private final ACConstraintLayoutRC rootView;

  public final TextViewLinkRC cancelButton;

  public final LoadingButtonRC callButton;

  public final ACImageViewRC callIcon;

  public final ProgressBar callProgress;

  /**
   * Only located here; any Compose content shown in this view has to be set by the caller through
   * the ComposeView.
   */
  public final ComposeView failAssistanceLink;

  public final LinearLayoutCompat linearLayout;

  public final ACToolbarTransparente toolbar;

  private OnCurseAssistCallBinding(ACConstraintLayoutRC rootView,
      TextViewLinkRC cancelButton, LoadingButtonRC callButton,
      ACImageViewRC callIcon, ProgressBar callProgress,
      ComposeView failAssistanceLink, LinearLayoutCompat linearLayout,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.callButton = callButton;
    this.callIcon = callIcon;
    this.callProgress = callProgress;
    this.failAssistanceLink = failAssistanceLink;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static OnCurseAssistCallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, which bind then casts; attaching
    // happens afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_oncurse_assist_call, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnCurseAssistCallBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.asistencia_call_btn_cancelar;
      TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, R.id.asistencia_call_btn_cancelar);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.asistencia_call_btn_llamar;
      LoadingButtonRC callButton = ViewBindings.findChildViewById(rootView, R.id.asistencia_call_btn_llamar);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.asistencia_call_icon;
      ACImageViewRC callIcon = ViewBindings.findChildViewById(rootView, R.id.asistencia_call_icon);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.asistencia_call_progress;
      ProgressBar callProgress = ViewBindings.findChildViewById(rootView, R.id.asistencia_call_progress);
      if (callProgress == null) {
        break missingId;
      }

      id = R.id.asistencia_fail_assistencia_link;
      ComposeView failAssistanceLink = ViewBindings.findChildViewById(rootView, R.id.asistencia_fail_assistencia_link);
      if (failAssistanceLink == null) {
        break missingId;
      }

      // These generic IDs, linearLayoutCompat2 and toolbarTransparente2, are also used by the
      // no-medical-notes binding, so a change to either ID affects both layouts.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat2);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarTransparente2);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be an ACConstraintLayoutRC; a root of any other type
      // throws ClassCastException here, after all seven lookups have passed.
      return new OnCurseAssistCallBinding((ACConstraintLayoutRC) rootView, cancelButton, callButton,
          callIcon, callProgress, failAssistanceLink, linearLayout, toolbar);
    }
    // For example, if the progress bar and the toolbar were both absent, the progress bar is
    // checked first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
