/*
 * Holds the views of a layout with an image preview, a PDF area and a list, one typed non-null
 * field per child view plus the private root. inflate builds the layout and hands the root to
 * bind. bind looks up all eight children in a fixed order and either passes them to the private
 * constructor or throws naming the first id not found. Nothing is looked up again after
 * construction, so the fields keep pointing at the views found at bind time.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.github.chrisbanes.photoview.PhotoView;
import com.rajat.pdfviewer.PdfRendererView;

public final class FragmentInputFilesViewerBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final FrameLayout pdfLayout;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private FragmentInputFilesViewerBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ImageView closeButton, @NonNull ImageView deleteButton,
      @NonNull PhotoView imagePreview, @NonNull RecyclerView filesList,
      @NonNull FrameLayout pdfLayout, @NonNull PdfRendererView pdfView,
      @NonNull ProgressBar progressBar, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.imagePreview = imagePreview;
    this.filesList = filesList;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputFilesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent for layout params but not attached; attaching happens below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_files_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputFilesViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed check leaves id on the view just tried, so the first absent view decides the
    // message. For example, with both the PDF view and the progress bar absent, id stops at
    // R.id.filesviewer_pdfViewPreview and the bar is never checked.
    missingId: {
      id = R.id.filesviewer_buttonClosePreview;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filesviewer_buttonDeletePreview;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.filesviewer_imagePhotoview;
      // The lookup is generic, so the result is cast to PhotoView at this assignment; a view of
      // another class under this id throws ClassCastException here instead of being reported as
      // absent.
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.filesviewer_listview;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.filesviewer_pdfLayoutPreview;
      FrameLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.filesviewer_pdfViewPreview;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.filesviewer_progressBarPreview;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentInputFilesViewerBinding((ACConstraintLayoutRC) rootView, closeButton,
          deleteButton, imagePreview, filesList, pdfLayout, pdfView, progressBar, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which entry failed rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
