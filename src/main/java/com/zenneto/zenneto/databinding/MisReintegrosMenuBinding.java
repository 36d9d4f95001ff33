/*
 * Binds the menu_misreintegros layout, a card holding two LinearLayoutCompat rows, to typed
 * fields. inflate builds the card and passes it to bind, which finds both rows by id and throws
 * naming the first absent one. It then casts the root to CardView before building the instance.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;

public final class MisReintegrosMenuBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat draftsMenu;

  @NonNull
  public final LinearLayoutCompat newMenu;

  private MisReintegrosMenuBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat draftsMenu, @NonNull LinearLayoutCompat newMenu) {
    this.rootView = rootView;
    this.draftsMenu = draftsMenu;
    this.newMenu = newMenu;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MisReintegrosMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to turn into layout
    // parameters, and nothing is attached. The caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisReintegrosMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_misreintegros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisReintegrosMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If the drafts row is missing, the new row is never looked up. So when both are absent, the
    // error names only the drafts row.
    missingId: {
      id = R.id.menu_misreintegros_borradores;
      LinearLayoutCompat draftsMenu = ViewBindings.findChildViewById(rootView, id);
      if (draftsMenu == null) {
        break missingId;
      }

      id = R.id.menu_misreintegros_nuevo;
      LinearLayoutCompat newMenu = ViewBindings.findChildViewById(rootView, id);
      if (newMenu == null) {
        break missingId;
      }

      return new MisReintegrosMenuBinding((CardView) rootView, draftsMenu, newMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
