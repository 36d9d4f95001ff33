/*
 * Wraps the activity_pdf layout and exposes its root, two PDF display views (a PdfRendererView and
 * a ComposeView), a progress bar and a toolbar as final public fields. The only way to get an
 * instance is through inflate or bind. inflate builds the view tree and hands its root to bind.
 * bind looks up every required child, then either builds the binding or throws naming the first ID
 * it could not find.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.BetterRelativeLayout;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the one cast root to both constructor
   * parameters.
   */
  private final BetterRelativeLayout rootView;

  public final BetterRelativeLayout rootLayout;

  public final PdfRendererView pdfView;

  public final ComposeView pdfViewCompose;

  public final ProgressBar progressBar;

  public final ACToolbarTransparente toolbar;

  private ActivityPdfBinding(BetterRelativeLayout rootView, BetterRelativeLayout rootLayout,
      PdfRendererView pdfView, ComposeView pdfViewCompose, ProgressBar progressBar,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pdfView = pdfView;
    this.pdfViewCompose = pdfViewCompose;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public BetterRelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityPdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps root as the layout's own top
    // view, so bind receives it rather than the parent. Passing attachToParent true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPdfBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing child is checked.
    BetterRelativeLayout rootLayout = (BetterRelativeLayout) rootView;

    int id;
    // id always holds the last ID tried, so breaking out of this block leaves it on the first view
    // not found. For example, a missing progress bar exits with id = R.id.progressBar.
    missingId: {
      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdfViewCompose;
      ComposeView pdfViewCompose = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewCompose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPdfBinding((BetterRelativeLayout) rootView, rootLayout, pdfView,
          pdfViewCompose, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
