/*
 * Exposes the views of the fragment_home_notificaciones layout as typed fields. These are a
 * RecyclerView inside a SwipeRefreshLayout, an empty-state LinearLayoutCompat, a loading
 * ProgressBar with its surrounding view, an image, a subtitle and a toolbar, all under a
 * ConstraintLayout. inflate makes the tree and calls bind. bind checks eight ids one after another
 * and builds the binding only if every one is found, otherwise throwing with the first missing
 * id's name. The fields are final and set once, so a binding always points at the same views for
 * as long as it lives.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class HomeNotificacionesFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayoutCompat misnotificacionesEmpty;

  @NonNull
  public final RecyclerView misnotificacionesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout misnotificacionesSwipeContainer;

  @NonNull
  public final ProgressBar notificacionesLoading;

  /**
   * Typed as plain View, so any view class carrying the notificaciones_loading_layout id satisfies
   * the lookup.
   */
  @NonNull
  public final View notificacionesLoadingLayout;

  @NonNull
  public final TextViewLinkRC sutitleNotification;

  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  /**
   * Reachable only from bind, after all eight views have been found non-null.
   */
  private HomeNotificacionesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull LinearLayoutCompat misnotificacionesEmpty,
      @NonNull RecyclerView misnotificacionesRecyclerview,
      @NonNull SwipeRefreshLayout misnotificacionesSwipeContainer,
      @NonNull ProgressBar notificacionesLoading, @NonNull View notificacionesLoadingLayout,
      @NonNull TextViewLinkRC sutitleNotification,
      @NonNull ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.misnotificacionesEmpty = misnotificacionesEmpty;
    this.misnotificacionesRecyclerview = misnotificacionesRecyclerview;
    this.misnotificacionesSwipeContainer = misnotificacionesSwipeContainer;
    this.notificacionesLoading = notificacionesLoading;
    this.notificacionesLoadingLayout = notificacionesLoadingLayout;
    this.sutitleNotification = sutitleNotification;
    this.toolbartransparente = toolbartransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificacionesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params.
    // When attachToParent is true, the root is then added explicitly, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home_notificaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificacionesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search and left unchanged on break. So if
    // misnotificaciones_swipeContainer is the first lookup to fail, it is the name reported, and
    // notificaciones_loading and the later ids are never tried.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.misnotificaciones_empty;
      LinearLayoutCompat misnotificacionesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (misnotificacionesEmpty == null) {
        break missingId;
      }

      id = R.id.misnotificaciones_recyclerview;
      RecyclerView misnotificacionesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (misnotificacionesRecyclerview == null) {
        break missingId;
      }

      id = R.id.misnotificaciones_swipeContainer;
      SwipeRefreshLayout misnotificacionesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (misnotificacionesSwipeContainer == null) {
        break missingId;
      }

      id = R.id.notificaciones_loading;
      ProgressBar notificacionesLoading = ViewBindings.findChildViewById(rootView, id);
      if (notificacionesLoading == null) {
        break missingId;
      }

      // Found as a plain View, so unlike the other lookups there is no narrower type required of
      // it.
      id = R.id.notificaciones_loading_layout;
      View notificacionesLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificacionesLoadingLayout == null) {
        break missingId;
      }

      id = R.id.sutitle_notification;
      TextViewLinkRC sutitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (sutitleNotification == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout; it runs only
      // after all lookups pass.
      return new HomeNotificacionesFragmentBinding((ConstraintLayout) rootView, imageView4,
          misnotificacionesEmpty, misnotificacionesRecyclerview, misnotificacionesSwipeContainer,
          notificacionesLoading, notificacionesLoadingLayout, sutitleNotification,
          toolbartransparente);
    }
    // Only reached through a break. getResourceName converts the id to package:type/entry form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
