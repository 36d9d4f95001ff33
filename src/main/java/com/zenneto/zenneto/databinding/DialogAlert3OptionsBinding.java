/*
 * Gives typed access to the views of the dialog_alert_3_options layout: a title, a message, an
 * image, three option labels and three guidelines. inflate creates the view tree and passes it to
 * bind. bind looks up each required child by ID in a fixed order and calls the private constructor
 * only after all of them are found. A layout missing any of these IDs makes bind throw, so an
 * existing instance always has every field filled.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class DialogAlert3OptionsBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextViewLinkRC dialogBtnOption1;

  @androidx.annotation.NonNull
  public final TextViewLinkRC dialogBtnOption2;

  @androidx.annotation.NonNull
  public final TextViewLinkRC dialogBtnOption3;

  @androidx.annotation.NonNull
  public final AppCompatImageView dialogImage;

  @androidx.annotation.NonNull
  public final TextViewLinkRC dialogMessage;

  @androidx.annotation.NonNull
  public final TextViewLinkRC dialogTitle;

  /**
   * Guidelines are checked like the visible views, so removing one from the layout makes bind
   * throw.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline2;

  @androidx.annotation.NonNull
  public final Guideline guideline3;

  @androidx.annotation.NonNull
  public final Guideline guideline4;

  private DialogAlert3OptionsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextViewLinkRC dialogBtnOption1,
      @androidx.annotation.NonNull TextViewLinkRC dialogBtnOption2,
      @androidx.annotation.NonNull TextViewLinkRC dialogBtnOption3,
      @androidx.annotation.NonNull AppCompatImageView dialogImage,
      @androidx.annotation.NonNull TextViewLinkRC dialogMessage,
      @androidx.annotation.NonNull TextViewLinkRC dialogTitle,
      @androidx.annotation.NonNull Guideline guideline2, @androidx.annotation.NonNull Guideline guideline3,
      @androidx.annotation.NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.dialogBtnOption1 = dialogBtnOption1;
    this.dialogBtnOption2 = dialogBtnOption2;
    this.dialogBtnOption3 = dialogBtnOption3;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogAlert3OptionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters. Attaching
    // happens just below under the caller's flag, and passing true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_alert_3_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogAlert3OptionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID that failed,
    // which the error message below reports.
    int id;
    missingId: {
      id = R.id.dialog_btnOption1;
      // findChildViewById searches inside rootView's children, not the root itself. A null here
      // means the layout has no descendant with this ID, and the first such miss jumps straight to
      // the throw without checking the later IDs.
      TextViewLinkRC dialogBtnOption1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOption1 == null) {
        break missingId;
      }

      id = R.id.dialog_btnOption2;
      TextViewLinkRC dialogBtnOption2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOption2 == null) {
        break missingId;
      }

      id = R.id.dialog_btnOption3;
      TextViewLinkRC dialogBtnOption3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOption3 == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      AppCompatImageView dialogImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextViewLinkRC dialogMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextViewLinkRC dialogTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogAlert3OptionsBinding((ConstraintLayout) rootView, dialogBtnOption1,
          dialogBtnOption2, dialogBtnOption3, dialogImage, dialogMessage, dialogTitle, guideline2,
          guideline3, guideline4);
    }
    // Converts the failed numeric ID to its resource name, so a missing guideline2 yields a
    // message ending in a name of the form package:id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
