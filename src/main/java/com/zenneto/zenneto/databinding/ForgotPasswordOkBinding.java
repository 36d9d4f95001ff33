/*
 * Binds the fragment_forgotpasswordok layout to four typed fields: a message text, a send button,
 * a form container and a toolbar. inflate builds the tree and passes its root to bind, which
 * checks the children in that order. It returns a binding only when all four are present, and
 * otherwise throws with the first missing ID.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ForgotPasswordOkBinding {
  private final ConstraintLayout rootView;

  public final TextViewLinkRC messageText;

  public final LoadingButtonRC sendButton;

  /**
   * Typed as a plain LinearLayoutCompat container, so callers reach the form's inputs through its
   * children rather than through this binding.
   */
  public final LinearLayoutCompat form;

  public final ACToolbarTransparente toolbar;

  private ForgotPasswordOkBinding(ConstraintLayout rootView,
      TextViewLinkRC messageText, LoadingButtonRC sendButton,
      LinearLayoutCompat form, ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.sendButton = sendButton;
    this.form = form;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ForgotPasswordOkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root itself; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_forgotpasswordok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForgotPasswordOkBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.forgotpass_mensaje;
      TextViewLinkRC messageText = ViewBindings.findChildViewById(rootView, R.id.forgotpass_mensaje);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.frgforgot_btnSend;
      LoadingButtonRC sendButton = ViewBindings.findChildViewById(rootView, R.id.frgforgot_btnSend);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.frgforgot_form;
      LinearLayoutCompat form = ViewBindings.findChildViewById(rootView, R.id.frgforgot_form);
      if (form == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbartransparente);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws; the constructor is private, so
      // this line is the only place an instance is made.
      return new ForgotPasswordOkBinding((ConstraintLayout) rootView, messageText, sendButton, form,
          toolbar);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in id/frgforgot_form when only the form is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
