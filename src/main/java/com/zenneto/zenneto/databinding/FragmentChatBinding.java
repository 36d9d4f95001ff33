/*
 * Binds the eleven views of the fragment_chat layout to final fields on a RelativeLayout root: a
 * RecyclerView, an EditText with its send ImageView, a ProgressBar with its description text, the
 * tapToRetry layout and its message, the toolbar, the tvOperarAction text and two containers.
 * inflate builds the tree and passes its root to bind, which searches the root for each id in
 * turn. A returned instance has every field non-null. A missing view, or a root that is not a
 * RelativeLayout, ends in an exception instead, so a partly bound object is never returned.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;

public final class FragmentChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barraInputChat;

  @NonNull
  public final ImageView chatBtnSend;

  @NonNull
  public final ProgressBar chatCargando;

  @NonNull
  public final TextView chatCargandoDescripcion;

  @NonNull
  public final ConstraintLayout chatLayoutText;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EditText chatText;

  @NonNull
  public final LinearLayout tapToRetry;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  @NonNull
  public final TextView tvOperarAction;

  @NonNull
  public final TextView tvTapToRetryMessage;

  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barraInputChat, @NonNull ImageView chatBtnSend,
      @NonNull ProgressBar chatCargando, @NonNull TextView chatCargandoDescripcion,
      @NonNull ConstraintLayout chatLayoutText, @NonNull RecyclerView chatList,
      @NonNull EditText chatText, @NonNull LinearLayout tapToRetry,
      @NonNull ACToolbarTransparente toolbarTransparente, @NonNull TextView tvOperarAction,
      @NonNull TextView tvTapToRetryMessage) {
    this.rootView = rootView;
    this.barraInputChat = barraInputChat;
    this.chatBtnSend = chatBtnSend;
    this.chatCargando = chatCargando;
    this.chatCargandoDescripcion = chatCargandoDescripcion;
    this.chatLayoutText = chatLayoutText;
    this.chatList = chatList;
    this.chatText = chatText;
    this.tapToRetry = tapToRetry;
    this.toolbarTransparente = toolbarTransparente;
    this.tvOperarAction = tvOperarAction;
    this.tvTapToRetryMessage = tvTapToRetryMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only supplies layout params, and the
    // explicit addView below attaches the root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all eleven checks. Each check sets id before its
    // lookup, so a break carries the failing id to the message built after the block. For example,
    // if chat_cargandodescripcion is absent, the first three lookups succeed, the fourth breaks,
    // and later views such as chat_list are never searched.
    missingId: {
      id = R.id.barra_input_chat;
      LinearLayout barraInputChat = ViewBindings.findChildViewById(rootView, id);
      if (barraInputChat == null) {
        break missingId;
      }

      id = R.id.chat_btn_send;
      ImageView chatBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnSend == null) {
        break missingId;
      }

      id = R.id.chat_cargando;
      ProgressBar chatCargando = ViewBindings.findChildViewById(rootView, id);
      if (chatCargando == null) {
        break missingId;
      }

      id = R.id.chat_cargandodescripcion;
      TextView chatCargandoDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (chatCargandoDescripcion == null) {
        break missingId;
      }

      id = R.id.chat_layout_text;
      ConstraintLayout chatLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (chatLayoutText == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_text;
      EditText chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tapToRetry;
      LinearLayout tapToRetry = ViewBindings.findChildViewById(rootView, id);
      if (tapToRetry == null) {
        break missingId;
      }

      // toolbartransparente is the same id read by the assist and novedades bindings. The lookup
      // is scoped to this root, so only the toolbar inside this tree is bound.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      id = R.id.tvOperarAction;
      TextView tvOperarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOperarAction == null) {
        break missingId;
      }

      id = R.id.tvTapToRetryMessage;
      TextView tvTapToRetryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToRetryMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every child is found. A root of a different type
      // fails with ClassCastException rather than with the missing-view message.
      return new FragmentChatBinding((RelativeLayout) rootView, barraInputChat, chatBtnSend,
          chatCargando, chatCargandoDescripcion, chatLayoutText, chatList, chatText, tapToRetry,
          toolbarTransparente, tvOperarAction, tvTapToRetryMessage);
    }
    // getResourceName turns the int id back into its package:id/entry name, so the message shows
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
