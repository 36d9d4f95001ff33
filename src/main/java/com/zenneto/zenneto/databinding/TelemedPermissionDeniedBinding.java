/*
 * Binds the fragment_telemed_permission_denied layout under an ACConstraintLayoutRC root. The
 * layout has a settings loading button, a cancel link, a permission LinearLayoutCompat, a title
 * link and a toolbar. inflate creates the tree and calls bind, which resolves five required
 * children in order. bind builds the holder only when all five exist and otherwise throws naming
 * the first missing id. getRoot returns the cast root.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * The generic lookups are typed by their locals. A child of another class under one of these ids
 * fails with ClassCastException at its assignment.
 */
@SuppressWarnings("unchecked")
public final class TelemedPermissionDeniedBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC ajustesButton;

  @NonNull
  public final TextViewLinkRC cancelarLink;

  @NonNull
  public final LinearLayoutCompat permisoLayout;

  @NonNull
  public final TextViewLinkRC titleLink;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private TelemedPermissionDeniedBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC ajustesButton, @NonNull TextViewLinkRC cancelarLink,
      @NonNull LinearLayoutCompat permisoLayout, @NonNull TextViewLinkRC titleLink,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.ajustesButton = ajustesButton;
    this.cancelarLink = cancelarLink;
    this.permisoLayout = permisoLayout;
    this.titleLink = titleLink;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static TelemedPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is fragment_telemed_permission_denied, which the binding ties to by
    // name. It is inflated unattached and added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_telemed_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelemedPermissionDeniedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is stored before each lookup so a break leaves it naming the missing view. For
      // example, if dlgtelemed_cancelar is absent, ajustesButton is found, id holds
      // R.id.dlgtelemed_cancelar, and the last three ids are never searched.
      id = R.id.dlgtelemed_ajustes;
      LoadingButtonRC ajustesButton = ViewBindings.findChildViewById(rootView, id);
      if (ajustesButton == null) {
        break missingId;
      }

      id = R.id.dlgtelemed_cancelar;
      TextViewLinkRC cancelarLink = ViewBindings.findChildViewById(rootView, id);
      if (cancelarLink == null) {
        break missingId;
      }

      id = R.id.dlgtelemed_permiso_layout;
      LinearLayoutCompat permisoLayout = ViewBindings.findChildViewById(rootView, id);
      if (permisoLayout == null) {
        break missingId;
      }

      id = R.id.dlgtelemed_title;
      TextViewLinkRC titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      // toolbartransparente is shared with other layouts. Only views under this rootView are
      // searched, so those screens do not interfere.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned a view. The cast of the root is
      // the final check and throws ClassCastException for any root that is not an
      // ACConstraintLayoutRC.
      return new TelemedPermissionDeniedBinding((ACConstraintLayoutRC) rootView, ajustesButton,
          cancelarLink, permisoLayout, titleLink, toolbar);
    }
    // getResourceName turns the id into a package:type/name string for the message. The thrown
    // type is NullPointerException, so callers handling a mismatched layout must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
