/*
 * Gives typed references to the five views of the fragment_renova_metodopago layout: a progress
 * bar, a loading overlay view, a WebView, a text view and a toolbar. inflate builds the layout and
 * passes its root to bind, which resolves each id in order. bind returns the binding only when all
 * are found, and otherwise throws naming the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class RenovaMetodoPagoBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Typed as plain View, so any view class under id renova_metodopago_loading_layout satisfies
   * bind; the other fields need their exact classes.
   */
  @NonNull
  public final View loadingLayout;

  @NonNull
  public final WebView webView;

  /**
   * Resolved from id textViewRC2, not from an id that follows the field name.
   */
  @NonNull
  public final TextViewLinkRC textView;

  /**
   * Resolved from the lowercase id toolbartransparente, the same id GrabarPasajeroBinding uses.
   */
  @NonNull
  public final ACToolbarTransparente toolbar;

  private RenovaMetodoPagoBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ProgressBar loading, @NonNull View loadingLayout, @NonNull WebView webView,
      @NonNull TextViewLinkRC textView, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static RenovaMetodoPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still applying
    // parent's layout params. Attaching is left to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_renova_metodopago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovaMetodoPagoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the failed id for the error
    // message below.
    missingId: {
      id = R.id.renova_metodopago_loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.renova_metodopago_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.textViewRC2;
      TextViewLinkRC textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root cast to ACConstraintLayoutRC
      // happens here.
      return new RenovaMetodoPagoBinding((ACConstraintLayoutRC) rootView, loading, loadingLayout,
          webView, textView, toolbar);
    }
    // Turns the failed id into a name like package:id/renova_metodopago_webview for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
