/*
 * Holds typed references to the root and five named children of the fragment_assist_pir_data
 * layout, so callers reach those views without repeated lookups. inflate builds the view tree and
 * passes it to bind. bind resolves each child by id and constructs the holder only when all five
 * are found; otherwise it throws an exception naming the first id it could not find. Callers that
 * already have the view tree can call bind directly.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentAssistPirDataBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final TextViewLinkRC noButton;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final TextViewLinkRC yesButton;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned exactly once
   * here.
   */
  private FragmentAssistPirDataBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat selectLayout, @NonNull TextViewLinkRC noButton,
      @NonNull TextViewLinkRC subtitleText, @NonNull TextViewLinkRC yesButton,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.noButton = noButton;
    this.subtitleText = subtitleText;
    this.yesButton = yesButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistPirDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which is the
    // view bind must inspect. The parent is still passed so the root gets the parent's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_assist_pir_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistPirDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The block is left only by break, so code after it runs only with id holding the failed
    // lookup. Checks run in written order: if both the no button and the toolbar are absent, the
    // message names autogestion_pir_no, the second check.
    missingId: {
      id = R.id.autogestion_pir_layout_select;
      LinearLayoutCompat selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.autogestion_pir_no;
      TextViewLinkRC noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.autogestion_pir_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.autogestion_pir_yes;
      TextViewLinkRC yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an ACConstraintLayoutRC; any other root class fails
      // here with ClassCastException.
      return new FragmentAssistPirDataBinding((ACConstraintLayoutRC) rootView, selectLayout,
          noButton, subtitleText, yesButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
