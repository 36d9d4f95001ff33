/*
 * Binds the view_input_files layout, rooted in an ACConstraintLayoutRC, to ten typed child
 * references. inflate builds the tree, optionally adds it to a parent, and hands its root to bind.
 * bind looks up each id in a fixed order and builds the binding only if all ten resolve. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ViewInputFilesBinding {
  /**
   * Root view given to bind, cast to ACConstraintLayoutRC when the binding is built.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final AppCompatImageView inputfilesAddButton;

  @NonNull
  public final TextViewLinkRC inputfilesAdjuntos;

  @NonNull
  public final TextViewLinkRC inputfilesMaxFiles;

  /**
   * Typed as plain View, so the layout may use any view class under inputfiles_separator.
   */
  @NonNull
  public final View inputfilesSeparator;

  @NonNull
  public final TextViewLinkRC inputfilesText;

  /**
   * inputfilesTextMandatory and inputfilesTitleMandatory are plain TextViews, while the text and
   * title next to them are TextViewLinkRC. Code that handles the pairs together works only through
   * their shared TextView API.
   */
  @NonNull
  public final TextView inputfilesTextMandatory;

  @NonNull
  public final TextViewLinkRC inputfilesTitle;

  @NonNull
  public final AppCompatImageView inputfilesTitleHelpButton;

  @NonNull
  public final LinearLayout inputfilesTitleLayout;

  @NonNull
  public final TextView inputfilesTitleMandatory;

  /**
   * Private, so bind is the only caller. Each argument has already passed bind's null check and is
   * stored unchanged.
   */
  private ViewInputFilesBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull AppCompatImageView inputfilesAddButton,
      @NonNull TextViewLinkRC inputfilesAdjuntos, @NonNull TextViewLinkRC inputfilesMaxFiles,
      @NonNull View inputfilesSeparator, @NonNull TextViewLinkRC inputfilesText,
      @NonNull TextView inputfilesTextMandatory, @NonNull TextViewLinkRC inputfilesTitle,
      @NonNull AppCompatImageView inputfilesTitleHelpButton,
      @NonNull LinearLayout inputfilesTitleLayout, @NonNull TextView inputfilesTitleMandatory) {
    this.rootView = rootView;
    this.inputfilesAddButton = inputfilesAddButton;
    this.inputfilesAdjuntos = inputfilesAdjuntos;
    this.inputfilesMaxFiles = inputfilesMaxFiles;
    this.inputfilesSeparator = inputfilesSeparator;
    this.inputfilesText = inputfilesText;
    this.inputfilesTextMandatory = inputfilesTextMandatory;
    this.inputfilesTitle = inputfilesTitle;
    this.inputfilesTitleHelpButton = inputfilesTitleHelpButton;
    this.inputfilesTitleLayout = inputfilesTitleLayout;
    this.inputfilesTitleMandatory = inputfilesTitleMandatory;
  }

  /**
   * Inflates view_input_files and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added with addView.
   */
  @NonNull
  public static ViewInputFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, and bind depends
    // on receiving that root.
    View root = inflater.inflate(R.layout.view_input_files, parent, false);
    // Attaching after inflation keeps the root passed to bind the same whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is an ACConstraintLayoutRC and that has all ten ids beneath that
   * root. The root's own id is not searched.
   */
  @NonNull
  public static ViewInputFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails it holds the failing id. If
      // inputfiles_add_button and inputfiles_title_mandatory are both absent, only
      // inputfiles_add_button is reported.
      id = R.id.inputfiles_add_button;
      AppCompatImageView inputfilesAddButton = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesAddButton == null) {
        break missingId;
      }

      id = R.id.inputfiles_adjuntos;
      TextViewLinkRC inputfilesAdjuntos = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesAdjuntos == null) {
        break missingId;
      }

      id = R.id.inputfiles_max_files;
      TextViewLinkRC inputfilesMaxFiles = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesMaxFiles == null) {
        break missingId;
      }

      id = R.id.inputfiles_separator;
      View inputfilesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesSeparator == null) {
        break missingId;
      }

      id = R.id.inputfiles_text;
      TextViewLinkRC inputfilesText = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesText == null) {
        break missingId;
      }

      id = R.id.inputfiles_text_mandatory;
      TextView inputfilesTextMandatory = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesTextMandatory == null) {
        break missingId;
      }

      id = R.id.inputfiles_title;
      TextViewLinkRC inputfilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesTitle == null) {
        break missingId;
      }

      id = R.id.inputfiles_title_help_button;
      AppCompatImageView inputfilesTitleHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesTitleHelpButton == null) {
        break missingId;
      }

      // Typed LinearLayout. If the layout declares another class under this id, the assignment
      // throws ClassCastException rather than the missing-view error.
      id = R.id.inputfiles_title_layout;
      LinearLayout inputfilesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesTitleLayout == null) {
        break missingId;
      }

      id = R.id.inputfiles_title_mandatory;
      TextView inputfilesTitleMandatory = ViewBindings.findChildViewById(rootView, id);
      if (inputfilesTitleMandatory == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must follow the constructor,
      // because several parameters share a type and a swap would still compile.
      return new ViewInputFilesBinding((ACConstraintLayoutRC) rootView, inputfilesAddButton,
          inputfilesAdjuntos, inputfilesMaxFiles, inputfilesSeparator, inputfilesText,
          inputfilesTextMandatory, inputfilesTitle, inputfilesTitleHelpButton,
          inputfilesTitleLayout, inputfilesTitleMandatory);
    }
    // Turns the failed numeric id into its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
