/*
 * Binds the view_input_tags layout, a tag-style input made of a text field inside a container, an
 * add button, a help button, a max-files label and a RecyclerView for the entered tags. inflate
 * creates the tree and passes its root to bind. bind resolves the six children in order and either
 * constructs the binding or throws naming the first absent ID. The six children are public fields;
 * the root stays private, so callers that use inflate keep hold of the layout only through those
 * children.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ViewInputTagsBinding {
  /**
   * Set from the cast root in bind, but readable only inside this class.
   */
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC addButton;

  public final AppCompatImageView helpButton;

  public final TextViewLinkRC maxFilesText;

  public final RecyclerView tagsRecyclerView;

  public final ACTextInput textInput;

  public final EditTextRCContainer textContainer;

  private ViewInputTagsBinding(ACConstraintLayoutRC rootView, LoadingButtonRC addButton,
      AppCompatImageView helpButton, TextViewLinkRC maxFilesText, RecyclerView tagsRecyclerView,
      ACTextInput textInput, EditTextRCContainer textContainer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.helpButton = helpButton;
    this.maxFilesText = maxFilesText;
    this.tagsRecyclerView = tagsRecyclerView;
    this.textInput = textInput;
    this.textContainer = textContainer;
  }

  public static ViewInputTagsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root. An attachToParent of true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_input_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewInputTagsBinding bind(View rootView) {
    int id;
    // id follows each lookup. If both the text input and its container are absent, the break fires
    // at inputtags_text, and that is the ID reported.
    missingId: {
      id = R.id.inputtags_add_button;
      LoadingButtonRC addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.inputtags_help_button;
      AppCompatImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.inputtags_max_files;
      TextViewLinkRC maxFilesText = ViewBindings.findChildViewById(rootView, id);
      if (maxFilesText == null) {
        break missingId;
      }

      id = R.id.inputtags_recyclerview;
      // The lookup's type comes from the assignment, so a view with this ID that is not a
      // RecyclerView throws ClassCastException instead of being reported as missing.
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputtags_text;
      ACTextInput textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.inputtags_text_container;
      EditTextRCContainer textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast to ACConstraintLayoutRC only after all six children are found, so a wrong
      // root type surfaces only when none is missing.
      return new ViewInputTagsBinding((ACConstraintLayoutRC) rootView, addButton, helpButton,
          maxFilesText, tagsRecyclerView, textInput, textContainer);
    }
    // getResourceName converts the saved int to a "package:id/name" string. For example, a missing
    // help button yields a message ending in id/inputtags_help_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
