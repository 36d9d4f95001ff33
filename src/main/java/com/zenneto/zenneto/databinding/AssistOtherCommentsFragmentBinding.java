/*
 * Binds the fragment_assist_other_comments layout to typed fields: an accept LoadingButtonRC, an
 * ACTextInput for comments, an ACFormRC, a subtitle and a toolbar, under an ACConstraintLayoutRC
 * root. inflate creates the tree and delegates to bind. bind resolves the five children in a fixed
 * order and throws as soon as one is absent, so a binding exists only when all of them are
 * present.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistOtherCommentsFragmentBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC autogestionOtherBtnaccept;

  @NonNull
  public final ACTextInput autogestionOtherComments;

  @NonNull
  public final ACFormRC autogestionOtherForm;

  @NonNull
  public final TextViewLinkRC autogestionOtherSubtitle;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so the six references are all set together by bind after its checks pass.
   */
  private AssistOtherCommentsFragmentBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC autogestionOtherBtnaccept,
      @NonNull ACTextInput autogestionOtherComments, @NonNull ACFormRC autogestionOtherForm,
      @NonNull TextViewLinkRC autogestionOtherSubtitle,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.autogestionOtherBtnaccept = autogestionOtherBtnaccept;
    this.autogestionOtherComments = autogestionOtherComments;
    this.autogestionOtherForm = autogestionOtherForm;
    this.autogestionOtherSubtitle = autogestionOtherSubtitle;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistOtherCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Adding to it is done separately and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assist_other_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistOtherCommentsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of checks decides which id the exception names: with both the form and the
    // subtitle missing, only autogestion_other_form is reported, because id is overwritten just
    // before each lookup.
    missingId: {
      id = R.id.autogestion_other_btnaccept;
      LoadingButtonRC autogestionOtherBtnaccept = ViewBindings.findChildViewById(rootView, id);
      if (autogestionOtherBtnaccept == null) {
        break missingId;
      }

      id = R.id.autogestion_other_comments;
      ACTextInput autogestionOtherComments = ViewBindings.findChildViewById(rootView, id);
      if (autogestionOtherComments == null) {
        break missingId;
      }

      id = R.id.autogestion_other_form;
      ACFormRC autogestionOtherForm = ViewBindings.findChildViewById(rootView, id);
      if (autogestionOtherForm == null) {
        break missingId;
      }

      id = R.id.autogestion_other_subtitle;
      TextViewLinkRC autogestionOtherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autogestionOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an ACConstraintLayoutRC.
      return new AssistOtherCommentsFragmentBinding((ACConstraintLayoutRC) rootView,
          autogestionOtherBtnaccept, autogestionOtherComments, autogestionOtherForm,
          autogestionOtherSubtitle, toolbarTransparente2);
    }
    // Only the break path gets here. The numeric id is turned back into its resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
