/*
 * Binds the views of the dialog_select_language layout to final fields: btnCerrar, three option
 * buttons, message, title and three guidelines. A caller either calls inflate, which inflates the
 * layout and hands the new root to bind, or calls bind on a root that is already inflated. bind
 * looks up all nine views under the root in a fixed order. It returns an instance only when every
 * view is found and the root is a ConstraintLayout, and throws otherwise.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class DialogSelectLanguageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLinkRC btnCerrar;

  @NonNull
  public final TextViewLinkRC btnOptionEng;

  @NonNull
  public final TextViewLinkRC btnOptionEsp;

  @NonNull
  public final TextViewLinkRC btnOptionPor;

  @NonNull
  public final TextViewLinkRC message;

  @NonNull
  public final TextViewLinkRC title;

  /**
   * Guidelines are required just like the text views, so removing guideline2, guideline3 or
   * guideline4 from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  private DialogSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLinkRC btnCerrar, @NonNull TextViewLinkRC btnOptionEng,
      @NonNull TextViewLinkRC btnOptionEsp, @NonNull TextViewLinkRC btnOptionPor,
      @NonNull TextViewLinkRC message, @NonNull TextViewLinkRC title,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.btnOptionEng = btnOptionEng;
    this.btnOptionEsp = btnOptionEsp;
    this.btnOptionPor = btnOptionPor;
    this.message = message;
    this.title = title;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it, and the next line does the attaching if asked. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id holds the
    // first view in this order that was not found. For example, with only dialog_btnOptionEsp
    // missing, the first two lookups succeed, the third breaks, and the message reports
    // dialog_btnOptionEsp.
    missingId: {
      id = R.id.dialog_btnCerrar;
      TextViewLinkRC btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.dialog_btnOptionEng;
      TextViewLinkRC btnOptionEng = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionEng == null) {
        break missingId;
      }

      id = R.id.dialog_btnOptionEsp;
      TextViewLinkRC btnOptionEsp = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionEsp == null) {
        break missingId;
      }

      id = R.id.dialog_btnOptionPor;
      TextViewLinkRC btnOptionPor = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionPor == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextViewLinkRC message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextViewLinkRC title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogSelectLanguageBinding((ConstraintLayout) rootView, btnCerrar, btnOptionEng,
          btnOptionEsp, btnOptionPor, message, title, guideline2, guideline3, guideline4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
