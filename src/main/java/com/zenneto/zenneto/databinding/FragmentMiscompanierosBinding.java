/*
 * Holds typed references to the fragment_miscompanieros screen under an ACConstraintLayoutRC root.
 * The screen has a RecyclerView list, a loading overlay view with its ProgressBar, a BotonCargando
 * skip button, a toolbar and a title link. inflate builds the tree and passes it to bind, which
 * resolves the six children in order and throws on the first one absent. getRoot returns the root
 * that bind cast.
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
import com.zenneto.zenneto.utiles.BotonCargando;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

@SuppressWarnings("unchecked")
public final class FragmentMiscompanierosBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final View backCargandoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listadoRecycler;

  @NonNull
  public final BotonCargando omitirButton;

  @NonNull
  public final ACToolbarTransparente toolbar;

  @NonNull
  public final TextViewLinkRC tituloLink;

  private FragmentMiscompanierosBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull View backCargandoView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView listadoRecycler, @NonNull BotonCargando omitirButton,
      @NonNull ACToolbarTransparente toolbar, @NonNull TextViewLinkRC tituloLink) {
    this.rootView = rootView;
    this.backCargandoView = backCargandoView;
    this.progressBar = progressBar;
    this.listadoRecycler = listadoRecycler;
    this.omitirButton = omitirButton;
    this.toolbar = toolbar;
    this.tituloLink = tituloLink;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiscompanierosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only supplies layout params. It is added
    // by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_miscompanieros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiscompanierosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // backCargandoView is typed as a plain View, so any view class under this id is accepted.
      // The other five lookups require their declared class or a subclass.
      id = R.id.miscompanieros_backcargando;
      View backCargandoView = ViewBindings.findChildViewById(rootView, id);
      if (backCargandoView == null) {
        break missingId;
      }

      id = R.id.miscompanieros_cargando;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.miscompanieros_listado;
      RecyclerView listadoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listadoRecycler == null) {
        break missingId;
      }

      id = R.id.miscompanieros_omitir;
      BotonCargando omitirButton = ViewBindings.findChildViewById(rootView, id);
      if (omitirButton == null) {
        break missingId;
      }

      // toolbartransparente is shared with other layouts, but each bind searches only under its
      // own root.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mi_grupo_titulo;
      TextViewLinkRC tituloLink = ViewBindings.findChildViewById(rootView, id);
      if (tituloLink == null) {
        break missingId;
      }

      // The root must be an ACConstraintLayoutRC. Any other root class fails here with
      // ClassCastException, and only after all six children have been found.
      return new FragmentMiscompanierosBinding((ACConstraintLayoutRC) rootView, backCargandoView,
          progressBar, listadoRecycler, omitirButton, toolbar, tituloLink);
    }
    // For example, if miscompanieros_listado is absent, the first two lookups succeed and id holds
    // R.id.miscompanieros_listado. The message then ends in id/miscompanieros_listado, and
    // miscompanieros_omitir and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
