/*
 * Wraps a layout with a plain ConstraintLayout root and three child views (a linear layout, a
 * loading button and a toolbar) in one object. inflate builds the layout and calls bind, which
 * looks up the three children and builds the object, or throws naming the first id not found.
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
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class FragmentRequestAccesscodeOkBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final LoadingButtonRC closeButton;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private FragmentRequestAccesscodeOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat formLayout, @NonNull LoadingButtonRC closeButton,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestAccesscodeOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_accesscode_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestAccesscodeOkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress: if the button is absent, id is R.id.sendcode_btnClose at
    // the break, and the toolbar is never checked.
    missingId: {
      id = R.id.frgforgot_form;
      LinearLayoutCompat formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.sendcode_btnClose;
      LoadingButtonRC closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the root is some other view
      // class.
      return new FragmentRequestAccesscodeOkBinding((ConstraintLayout) rootView, formLayout,
          closeButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
