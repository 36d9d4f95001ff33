/*
 * Binds the fragment_tip layout under an ACConstraintLayoutRC root. The layout has a scroll view,
 * a card, an image, a rectangle image, a subtitle and description link, a link loading button, a
 * LinearLayoutCompat and a toolbar. inflate builds the tree and delegates to bind, which resolves
 * the nine children in a fixed order. bind returns a holder only if all nine are present and
 * otherwise throws naming the first one missing. getRoot returns the root that bind cast.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * The unchecked warning stems from the generic findChildViewById, whose result is typed by each
 * local. A child of the wrong class fails with ClassCastException at its assignment.
 */
@SuppressWarnings("unchecked")
public final class FragmentTipBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LoadingButtonRC linkButton;

  @NonNull
  public final TextViewLinkRC descriptionLink;

  /**
   * imagen is an AppCompatImageView, while rectanguloImage below is an ACImageViewRC. Each lookup
   * checks its own declared class, so swapping the two in the layout breaks binding.
   */
  @NonNull
  public final AppCompatImageView imagen;

  @NonNull
  public final ACImageViewRC rectanguloImage;

  @NonNull
  public final TextViewLinkRC subtitleLink;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private FragmentTipBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull CardView cardView,
      @NonNull LoadingButtonRC linkButton, @NonNull TextViewLinkRC descriptionLink,
      @NonNull AppCompatImageView imagen, @NonNull ACImageViewRC rectanguloImage,
      @NonNull TextViewLinkRC subtitleLink, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ScrollView scrollView, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linkButton = linkButton;
    this.descriptionLink = descriptionLink;
    this.imagen = imagen;
    this.rectanguloImage = rectanguloImage;
    this.subtitleLink = subtitleLink;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only provides layout params, and it is added by
    // hand afterwards. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves it naming the failed view.
      // For example, if frgtip_imagen is absent, cardView, linkButton and descriptionLink are
      // found, id holds R.id.frgtip_imagen, and the message ends in id/frgtip_imagen. The
      // remaining five ids are never searched.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frgtip_btnLink;
      LoadingButtonRC linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.frgtip_description;
      TextViewLinkRC descriptionLink = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLink == null) {
        break missingId;
      }

      id = R.id.frgtip_imagen;
      AppCompatImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.frgtip_rectangulo1;
      ACImageViewRC rectanguloImage = ViewBindings.findChildViewById(rootView, id);
      if (rectanguloImage == null) {
        break missingId;
      }

      id = R.id.frgtip_subtitle;
      TextViewLinkRC subtitleLink = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLink == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A view under scrollView4 that is not a ScrollView fails here with ClassCastException
      // rather than with the missing-view exception below.
      id = R.id.scrollView4;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // toolbartransparente also appears in other layouts. The search is limited to this rootView,
      // so those screens do not clash with this one.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root cast happens last, so
      // a root of another class throws ClassCastException after every child has been found.
      return new FragmentTipBinding((ACConstraintLayoutRC) rootView, cardView, linkButton,
          descriptionLink, imagen, rectanguloImage, subtitleLink, linearLayout, scrollView,
          toolbar);
    }
    // The resource name comes back as package:type/name and is appended to a fixed prefix. Callers
    // must catch NullPointerException to handle a layout that lacks one of these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
