/*
 * Binds the fragment_novedades layout to final fields on an ACConstraintLayoutRC root: a close
 * button, the layoutBottom LinearLayout, a ProgressBar, a WebView and a transparent toolbar.
 * inflate creates the tree and passes it to bind. bind looks up each view in order and returns an
 * instance only when all five exist, throwing otherwise.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentNovedadesBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC buttonClose;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private FragmentNovedadesBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC buttonClose, @NonNull LinearLayout layoutBottom,
      @NonNull ProgressBar progress, @NonNull WebView webview,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.webview = webview;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovedadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root layout params from the parent, while
    // attaching is left to the check below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novedades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovedadesBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before every search, a break leaves it holding the first missing id. For
    // example, with novedad_webview absent, buttonClose, layoutBottom and progress are found, the
    // fourth search breaks, and the message names novedad_webview.
    missingId: {
      id = R.id.novedad_button_close;
      TextViewLinkRC buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.novedad_layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.novedad_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.novedad_webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The root is cast to ACConstraintLayoutRC only once all children are found, so a layout
      // whose root has another type throws ClassCastException here.
      return new FragmentNovedadesBinding((ACConstraintLayoutRC) rootView, buttonClose,
          layoutBottom, progress, webview, toolbarTransparente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
