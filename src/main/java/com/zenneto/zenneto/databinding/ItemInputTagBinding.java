/*
 * Gives typed references to the three views of the item_input_tag layout: a container, an icon and
 * a text input. inflate builds the layout and passes it to bind. bind resolves the three ids in
 * order and throws with the first missing id's name if any is absent.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;

public final class ItemInputTagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextRCContainer tagContainer;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final ACTextInput tagText;

  private ItemInputTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextRCContainer tagContainer, @NonNull AppCompatImageView tagIcon,
      @NonNull ACTextInput tagText) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_input_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputTagBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. id then still holds the failed id for the message
    // below.
    missingId: {
      id = R.id.item_input_tag_container;
      EditTextRCContainer tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.item_input_tag_icon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.item_input_tag_text;
      ACTextInput tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when the container, icon and text views were all found. The root cast happens
      // only now.
      return new ItemInputTagBinding((ConstraintLayout) rootView, tagContainer, tagIcon, tagText);
    }
    // getResourceName yields a name like package:id/item_input_tag_icon for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
