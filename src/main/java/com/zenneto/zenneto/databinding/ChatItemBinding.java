/*
 * Holds typed references to the ten child views of the item_chat layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and passes its root to bind, and bind can
 * also be called directly on a tree that already exists. bind finds each view by id, throws on the
 * first one that is absent, and otherwise passes them all to the private constructor. The fields
 * form a client set and an operator set of container, comment, date and name views, plus
 * commentDay and imageOperator.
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

/** A view binding for the item_chat layout. */
public final class ChatItemBinding {
  /**
   * Root of the item, set by casting the view given to bind and read only through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * The client and operator views each have their own field, so callers reach either set directly
   * without searching the item again.
   */
  public final LinearLayout chatClient;

  public final LinearLayout chatOperator;

  public final TextView commentClient;

  public final TextView commentDay;

  public final TextView commentOperator;

  public final TextView dateClient;

  public final TextView dateOperator;

  public final AppCompatImageView imageOperator;

  public final TextView nameClient;

  public final TextView nameOperator;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatClient,
      @NonNull LinearLayout chatOperator, @NonNull TextView commentClient,
      @NonNull TextView commentDay, @NonNull TextView commentOperator, @NonNull TextView dateClient,
      @NonNull TextView dateOperator, @NonNull AppCompatImageView imageOperator,
      @NonNull TextView nameClient, @NonNull TextView nameOperator) {
    this.rootView = rootView;
    this.chatClient = chatClient;
    this.chatOperator = chatOperator;
    this.commentClient = commentClient;
    this.commentDay = commentDay;
    this.commentOperator = commentOperator;
    this.dateClient = dateClient;
    this.dateOperator = dateOperator;
    this.imageOperator = imageOperator;
    this.nameClient = nameClient;
    this.nameOperator = nameOperator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached, with parent used only for layout parameters, and is
   * then added by hand when attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from chat_client to name_operator in the order written, and id keeps the last
    // one tried, so the error after a break names the first absent view in that order.
    missingId: {
      id = R.id.chat_client;
      // findChildViewById searches below rootView and yields null for an unknown id.
      LinearLayout chatClient = ViewBindings.findChildViewById(rootView, id);
      if (chatClient == null) {
        break missingId;
      }

      id = R.id.chat_operator;
      LinearLayout chatOperator = ViewBindings.findChildViewById(rootView, id);
      if (chatOperator == null) {
        break missingId;
      }

      id = R.id.comment_client;
      TextView commentClient = ViewBindings.findChildViewById(rootView, id);
      if (commentClient == null) {
        break missingId;
      }

      id = R.id.comment_day;
      TextView commentDay = ViewBindings.findChildViewById(rootView, id);
      if (commentDay == null) {
        break missingId;
      }

      id = R.id.comment_operator;
      TextView commentOperator = ViewBindings.findChildViewById(rootView, id);
      if (commentOperator == null) {
        break missingId;
      }

      id = R.id.date_client;
      TextView dateClient = ViewBindings.findChildViewById(rootView, id);
      if (dateClient == null) {
        break missingId;
      }

      id = R.id.date_operator;
      TextView dateOperator = ViewBindings.findChildViewById(rootView, id);
      if (dateOperator == null) {
        break missingId;
      }

      id = R.id.image_operator;
      AppCompatImageView imageOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageOperator == null) {
        break missingId;
      }

      id = R.id.name_client;
      TextView nameClient = ViewBindings.findChildViewById(rootView, id);
      if (nameClient == null) {
        break missingId;
      }

      id = R.id.name_operator;
      TextView nameOperator = ViewBindings.findChildViewById(rootView, id);
      if (nameOperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new ChatItemBinding((LinearLayout) rootView, chatClient, chatOperator, commentClient,
          commentDay, commentOperator, dateClient, dateOperator, imageOperator, nameClient,
          nameOperator);
    }
    // getResourceName converts the numeric id into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
