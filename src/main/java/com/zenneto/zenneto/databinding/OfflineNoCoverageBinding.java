/*
 * Binds the four required children of the offline no-coverage layout to typed fields, either
 * through inflate or through bind on an existing tree. bind looks them up in a fixed order and
 * builds an instance only when all four are present; otherwise it throws NullPointerException
 * naming the first id missing.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class OfflineNoCoverageBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LoadingButtonRC backButton;

  @NonNull
  public final ACImageViewRC icon;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private and reached only from bind after every lookup has succeeded, so none of the four
   * fields is ever null.
   */
  private OfflineNoCoverageBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LoadingButtonRC backButton, @NonNull ACImageViewRC icon,
      @NonNull TextViewLinkRC subtitleText, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineNoCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind receives the
    // layout root. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_offline_sincoverange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineNoCoverageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // When a child is missing, control leaves this block with id set to the last constant tried.
    // For example, if the back button is found but the icon is not, the message names
    // frg_sin_condiciones_icon.
    missingId: {
      id = R.id.frg_sin_condiciones_btn_volver;
      LoadingButtonRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.frg_sin_condiciones_icon;
      ACImageViewRC icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.frg_sin_condiciones_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Uses the same toolbartransparente id as EditProfileBinding's toolbar.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an ACConstraintLayoutRC, even though
      // all four children were found.
      return new OfflineNoCoverageBinding((ACConstraintLayoutRC) rootView, backButton, icon,
          subtitleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
