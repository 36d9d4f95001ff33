/*
 * Gives typed access to the views of the dialog_alert_permision layout. inflate builds the view
 * tree and hands it to bind, which looks up five required children under the root and stores them,
 * with the root, in one holder whose fields never change. getRoot returns the ConstraintLayout
 * root so it can be used as the dialog content. Code can call bind alone on a tree inflated
 * elsewhere, but either path ends in an exception, never a holder with null fields.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * The unchecked warning comes from the generic ViewBindings.findChildViewById, whose result takes
 * whatever type each local declares. A view of another class under one of these ids fails with
 * ClassCastException at that assignment, not with the missing-view exception.
 */
@SuppressWarnings("unchecked")
public final class DialogAlertPermisionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLinkRC btnAccept;

  @NonNull
  public final TextViewLinkRC btnCancel;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final TextViewLinkRC messageLink;

  @NonNull
  public final TextViewLinkRC titleLink;

  private DialogAlertPermisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLinkRC btnAccept, @NonNull TextViewLinkRC btnCancel,
      @NonNull ImageView imageTitle, @NonNull TextViewLinkRC messageLink,
      @NonNull TextViewLinkRC titleLink) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.imageTitle = imageTitle;
    this.messageLink = messageLink;
    this.titleLink = titleLink;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertPermisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout params for
    // the root. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert_permision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertPermisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that failed.
      // For example, if dialog_btnCancel is absent, btnAccept is found, id holds
      // R.id.dialog_btnCancel and the later three ids are never searched.
      id = R.id.dialog_btnAccept;
      TextViewLinkRC btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.dialog_btnCancel;
      TextViewLinkRC btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextViewLinkRC messageLink = ViewBindings.findChildViewById(rootView, id);
      if (messageLink == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextViewLinkRC titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned a view. The root is the passed
      // view itself, not a looked-up child, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new DialogAlertPermisionBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          imageTitle, messageLink, titleLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
