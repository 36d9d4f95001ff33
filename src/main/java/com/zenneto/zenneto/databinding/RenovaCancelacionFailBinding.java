/*
 * Holds typed references to seven child views of the fragment_renova_cancelacion_fail layout,
 * whose root is an ACConstraintLayoutRC. inflate builds the tree and hands its root to bind, and
 * bind can also wrap an existing tree. bind looks up each view by id, stops with an exception at
 * the first one that is absent, and otherwise passes all seven to the private constructor.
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
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/** A view binding for the fragment_renova_cancelacion_fail layout. */
public final class RenovaCancelacionFailBinding {
  /**
   * Root of the layout, set by casting the view given to bind and read only through getRoot.
   */
  private final ACConstraintLayoutRC rootView;

  /**
   * Found under the id linearLayoutCompat2, a name that gives no hint of this field.
   */
  public final LinearLayoutCompat contentLayout;

  /**
   * Found under renova_cancelacion_btn_reintentar; backButton comes from
   * renova_cancelacion_btn_volver and is a TextViewLinkRC, not a button type.
   */
  public final LoadingButtonRC retryButton;

  public final TextViewLinkRC backButton;

  public final TextViewLinkRC failSubtitle;

  public final TextViewLinkRC failTitle;

  /**
   * Found under renova_cancelacion_ok_icon.
   */
  public final ACImageViewRC okIcon;

  /**
   * Found under toolbarTransparente2, the same id that AssistInfoDocumentBinding uses; each lookup
   * searches only its own root.
   */
  public final ACToolbarTransparente toolbar;

  private RenovaCancelacionFailBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull LoadingButtonRC retryButton,
      @NonNull TextViewLinkRC backButton, @NonNull TextViewLinkRC failSubtitle,
      @NonNull TextViewLinkRC failTitle, @NonNull ACImageViewRC okIcon,
      @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
    this.backButton = backButton;
    this.failSubtitle = failSubtitle;
    this.failTitle = failTitle;
    this.okIcon = okIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the view by hand when asked, so parent must be non-null if
   * attachToParent is true.
   */
  @NonNull
  public static RenovaCancelacionFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renova_cancelacion_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenovaCancelacionFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so a break from any failed check leaves it naming the missing
    // view; with several views missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_btn_reintentar;
      LoadingButtonRC retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_btn_volver;
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_fail_subtitle;
      TextViewLinkRC failSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (failSubtitle == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_fail_title;
      TextViewLinkRC failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.renova_cancelacion_ok_icon;
      ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is of another type.
      return new RenovaCancelacionFailBinding((ACConstraintLayoutRC) rootView, contentLayout,
          retryButton, backButton, failSubtitle, failTitle, okIcon, toolbar);
    }
    // getResourceName gives the package:id/name form of the id, so the message names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
