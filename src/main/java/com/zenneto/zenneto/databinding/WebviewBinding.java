/*
 * Binds the fragment_webview layout to typed fields for a WebView, its progress bar, back, next
 * and refresh controls with their images, a toolbar and an inner layout. inflate builds the tree,
 * attaches it on request and calls bind. bind checks nine children in order and returns a binding
 * only if all of them are present, and otherwise throws with the first missing ID. Unlike the
 * other bindings shown, the root here is a RelativeLayout.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;

public final class WebviewBinding {
  /**
   * The outer root, which is a separate view from relativeLayout below, since that one is found by
   * ID among the root's descendants.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout relativeLayout;

  public final ACToolbarTransparente toolbar;

  /**
   * The images and the FrameLayouts holding them are bound separately, so a caller can change an
   * icon without touching the frame that holds it.
   */
  public final ImageView backImage;

  public final ImageView nextImage;

  public final FrameLayout backButton;

  public final FrameLayout nextButton;

  public final FrameLayout refreshButton;

  public final ProgressBar progressBar;

  public final WebView webView;

  private WebviewBinding(RelativeLayout rootView,
      RelativeLayout relativeLayout, ACToolbarTransparente toolbar,
      ImageView backImage, ImageView nextImage,
      FrameLayout backButton, FrameLayout nextButton,
      FrameLayout refreshButton, ProgressBar progressBar,
      WebView webView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.refreshButton = refreshButton;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind gets the inflated RelativeLayout itself; attaching to the parent
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebviewBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if this layout and any later view are both missing, its ID is the one
      // reported.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout2);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbartransparente);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.webview_img_back);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.webview_img_next;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, R.id.webview_img_next);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.webview_iv_back;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, R.id.webview_iv_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webview_iv_next;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, R.id.webview_iv_next);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.webview_iv_refresh;
      FrameLayout refreshButton = ViewBindings.findChildViewById(rootView, R.id.webview_iv_refresh);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.webview_progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webview_webview);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout or this cast throws; it is reached only after all
      // nine lookups have succeeded.
      return new WebviewBinding((RelativeLayout) rootView, relativeLayout, toolbar, backImage,
          nextImage, backButton, nextButton, refreshButton, progressBar, webView);
    }
    // id holds the failed lookup's resource ID; getResourceName turns it into a readable name,
    // such as one ending in id/webview_webview when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
