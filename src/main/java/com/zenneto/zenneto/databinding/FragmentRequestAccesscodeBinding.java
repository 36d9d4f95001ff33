/*
 * Holds typed references to the root and four named children of the fragment_request_accesscode
 * layout: a form, a send control, an email input and a toolbar. inflate builds the tree and passes
 * it to bind. bind resolves each child and constructs the holder only if all four exist. Otherwise
 * it throws an exception naming the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class FragmentRequestAccesscodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ACFormRC form;

  @NonNull
  public final LoadingButtonRC sendButton;

  @NonNull
  public final ACTextInput emailInput;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so bind is the only path to an instance; each final field is set once here.
   */
  private FragmentRequestAccesscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ACFormRC form, @NonNull LoadingButtonRC sendButton,
      @NonNull ACTextInput emailInput, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.form = form;
    this.sendButton = sendButton;
    this.emailInput = emailInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestAccesscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind needs; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_request_accesscode, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestAccesscodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // If both sendCode_btnSend and sendcode_etEmail are missing, the second check breaks first, so
    // only sendCode_btnSend is reported.
    missingId: {
      id = R.id.frgforgot_form;
      ACFormRC form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.sendCode_btnSend;
      LoadingButtonRC sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendcode_etEmail;
      ACTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top view class fails
      // here with ClassCastException.
      return new FragmentRequestAccesscodeBinding((ConstraintLayout) rootView, form, sendButton,
          emailInput, toolbar);
    }
    // Converts the failed int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
