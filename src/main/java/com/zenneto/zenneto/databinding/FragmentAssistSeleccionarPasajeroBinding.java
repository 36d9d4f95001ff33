/*
 * Collects the views of one inflated layout into a single object, with a typed, non-null field for
 * each of seven child views under a constraint-layout root. Callers either use inflate, which
 * builds the layout and passes its root to bind, or call bind directly on a root they already
 * hold. bind looks up each child by id and throws on the first one it cannot find; otherwise it
 * fills the object through the private constructor. getRoot returns the same root that bind
 * received.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentAssistSeleccionarPasajeroBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final View backLoading;

  @NonNull
  public final LoadingButtonRC continueButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final TextViewLinkRC selectLabel;

  @NonNull
  public final TextViewLinkRC titleText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private FragmentAssistSeleccionarPasajeroBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull View backLoading, @NonNull LoadingButtonRC continueButton,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView passengerList,
      @NonNull TextViewLinkRC selectLabel, @NonNull TextViewLinkRC titleText,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.backLoading = backLoading;
    this.continueButton = continueButton;
    this.loadingProgress = loadingProgress;
    this.passengerList = passengerList;
    this.selectLabel = selectLabel;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistSeleccionarPasajeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // that parent without adding the view. The next lines attach it only on request, so parent
    // must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_assist_seleccionar_pasajero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistSeleccionarPasajeroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed: if
    // only the list is absent, id equals R.id.seleccionar_pasajero_listado when control reaches
    // the message below.
    missingId: {
      id = R.id.seleccionar_pasajero_backcargando;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // view matches.
      View backLoading = ViewBindings.findChildViewById(rootView, id);
      if (backLoading == null) {
        break missingId;
      }

      id = R.id.seleccionar_pasajero_button_continuar;
      LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.seleccionar_pasajero_cargando;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.seleccionar_pasajero_listado;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.seleccionar_pasajero_seleccione;
      TextViewLinkRC selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.seleccionar_pasajero_titulo;
      TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAssistSeleccionarPasajeroBinding((ACConstraintLayoutRC) rootView,
          backLoading, continueButton, loadingProgress, passengerList, selectLabel, titleText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
