/*
 * Binds the fragment_miac_borradores layout, whose root is an ACConstraintLayoutRC holding an
 * icon, a loading bar, a RecyclerView, a subtitle and a toolbar. inflate builds the tree and
 * passes its root to bind. bind checks the five children in order and either constructs the
 * binding or throws on the first one that is absent.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentMiacBorradoresBinding {
  /**
   * The root is typed as ACConstraintLayoutRC, so getRoot returns it without a cast at the call
   * site.
   */
  private final ACConstraintLayoutRC rootView;

  public final ACImageViewRC iconImage;

  public final ProgressBar loadingBar;

  public final RecyclerView recyclerView;

  public final TextViewLinkRC subtitleText;

  public final ACToolbarTransparente toolbar;

  private FragmentMiacBorradoresBinding(ACConstraintLayoutRC rootView, ACImageViewRC iconImage,
      ProgressBar loadingBar, RecyclerView recyclerView, TextViewLinkRC subtitleText,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static FragmentMiacBorradoresBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the view returned to bind is the
    // layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_miac_borradores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMiacBorradoresBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup. If the recycler view is missing, the break leaves id =
    // R.id.miac_misborradores_recyclerview, and the subtitle and toolbar are never looked up.
    missingId: {
      id = R.id.miac_misborradores_icon;
      ACImageViewRC iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.miac_misborradores_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.miac_misborradores_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.miac_misborradores_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type
      // raises ClassCastException only when nothing is missing.
      return new FragmentMiacBorradoresBinding((ACConstraintLayoutRC) rootView, iconImage,
          loadingBar, recyclerView, subtitleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
