/*
 * Binds the layout fragment_map_viewer to a map view, an address text with its container, a search
 * field, a progress bar, two image buttons, and a toolbar with its search and back buttons, all
 * under an ACConstraintLayoutRC root. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, and passes it to bind. bind looks up each id in turn and either returns
 * a complete binding or throws for the first id it cannot find.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;

public final class MapViewerBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Binding only finds the Maps MapView. The map draws nothing until its owner forwards lifecycle
   * calls such as onCreate and onResume to it, and this class does not forward them.
   */
  @NonNull
  public final MapView mapViewer;

  @NonNull
  public final TextViewLinkRC mapViewerAddress;

  @NonNull
  public final ImageView mapViewerBtnMyLocation;

  @NonNull
  public final ImageView mapViewerBtnSelect;

  /**
   * The address text and its surrounding layout are bound as separate fields, so a caller can hide
   * the whole block through the layout or change only the text.
   */
  @NonNull
  public final LinearLayoutCompat mapViewerLayoutAddress;

  @NonNull
  public final ProgressBar mapViewerLoading;

  @NonNull
  public final TextInputEditText mapViewerSearch;

  /**
   * Unlike in ActoolbarTransparenteBinding, the toolbar here is a child found by id rather than
   * the root. Its buttons are exposed directly on this object, not through a nested binding.
   */
  @NonNull
  public final ACConstraintLayoutRC toolbarTransparente;

  /**
   * These buttons are found with the same lookup as every other field even if they sit inside the
   * toolbar, because the lookup searches the whole tree beneath rootView, not just its direct
   * children.
   */
  @NonNull
  public final AppCompatImageButton toolbartransparenteBtnBuscar;

  @NonNull
  public final AppCompatImageButton toolbartransparenteBtnVolver;

  private MapViewerBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull MapView mapViewer,
      @NonNull TextViewLinkRC mapViewerAddress, @NonNull ImageView mapViewerBtnMyLocation,
      @NonNull ImageView mapViewerBtnSelect, @NonNull LinearLayoutCompat mapViewerLayoutAddress,
      @NonNull ProgressBar mapViewerLoading, @NonNull TextInputEditText mapViewerSearch,
      @NonNull ACConstraintLayoutRC toolbarTransparente,
      @NonNull AppCompatImageButton toolbartransparenteBtnBuscar,
      @NonNull AppCompatImageButton toolbartransparenteBtnVolver) {
    this.rootView = rootView;
    this.mapViewer = mapViewer;
    this.mapViewerAddress = mapViewerAddress;
    this.mapViewerBtnMyLocation = mapViewerBtnMyLocation;
    this.mapViewerBtnSelect = mapViewerBtnSelect;
    this.mapViewerLayoutAddress = mapViewerLayoutAddress;
    this.mapViewerLoading = mapViewerLoading;
    this.mapViewerSearch = mapViewerSearch;
    this.toolbarTransparente = toolbarTransparente;
    this.toolbartransparenteBtnBuscar = toolbartransparenteBtnBuscar;
    this.toolbartransparenteBtnVolver = toolbartransparenteBtnVolver;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root. A true
    // attachToParent needs a non-null parent, or parent.addView throws.
    View root = inflater.inflate(R.layout.fragment_map_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names. A layout missing both the
      // map and the search field reports only mapViewer.
      id = R.id.mapViewer;
      MapView mapViewer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewer == null) {
        break missingId;
      }

      id = R.id.mapViewerAddress;
      TextViewLinkRC mapViewerAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerAddress == null) {
        break missingId;
      }

      id = R.id.mapViewerBtnMyLocation;
      ImageView mapViewerBtnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerBtnMyLocation == null) {
        break missingId;
      }

      id = R.id.mapViewerBtnSelect;
      ImageView mapViewerBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerBtnSelect == null) {
        break missingId;
      }

      id = R.id.mapViewerLayoutAddress;
      LinearLayoutCompat mapViewerLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerLayoutAddress == null) {
        break missingId;
      }

      id = R.id.mapViewerLoading;
      ProgressBar mapViewerLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerLoading == null) {
        break missingId;
      }

      id = R.id.mapViewerSearch;
      TextInputEditText mapViewerSearch = ViewBindings.findChildViewById(rootView, id);
      if (mapViewerSearch == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente;
      ACConstraintLayoutRC toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      id = R.id.toolbartransparente_btnBuscar;
      AppCompatImageButton toolbartransparenteBtnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparenteBtnBuscar == null) {
        break missingId;
      }

      id = R.id.toolbartransparente_btnVolver;
      AppCompatImageButton toolbartransparenteBtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparenteBtnVolver == null) {
        break missingId;
      }

      // The root cast comes last and is unchecked, so a differently typed root fails with
      // ClassCastException only after all ten lookups succeed.
      return new MapViewerBinding((ACConstraintLayoutRC) rootView, mapViewer, mapViewerAddress,
          mapViewerBtnMyLocation, mapViewerBtnSelect, mapViewerLayoutAddress, mapViewerLoading,
          mapViewerSearch, toolbarTransparente, toolbartransparenteBtnBuscar,
          toolbartransparenteBtnVolver);
    }
    // If only the back button is missing, id is left at R.id.toolbartransparente_btnVolver, and
    // the message ends with ":id/toolbartransparente_btnVolver".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
