/*
 * Wraps the detail-screen layout and keeps typed references to its thirteen child views, so
 * callers don't have to look them up by id. inflate builds the view tree from the detailScreen
 * layout, optionally adds it to a parent, then passes it to bind. bind resolves each child by id
 * in a fixed order. It either builds an instance or throws, naming the first id it could not find.
 * getRoot returns the same view that bind received, cast to ACConstraintLayoutRC.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class DetailScreenBinding {
  private final ACConstraintLayoutRC rootView;

  /**
   * Each public view field is set once in the constructor. When the instance comes from bind, each
   * field is non-null, because bind throws before construction if any lookup fails.
   */
  public final TextViewLinkRC titleLink;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final ImageView imageView;

  public final ListView listView;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final ACToolbarTransparenteRC toolbar;

  public final TextViewLinkRC headerLink;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextViewLinkRC footerLinkOne;

  public final TextViewLinkRC footerLinkTwo;

  /**
   * Private, so bind is the only path that creates an instance, and the non-null guarantee on the
   * fields holds.
   */
  private DetailScreenBinding(ACConstraintLayoutRC rootView,
      TextViewLinkRC titleLink, ConstraintLayout contentLayout,
      ProgressBar progressBar, ImageView imageView, ListView listView,
      RecyclerView recyclerView, ScrollView scrollView,
      ACToolbarTransparenteRC toolbar, TextViewLinkRC headerLink,
      TextView titleText, TextView subtitleText, TextViewLinkRC footerLinkOne,
      TextViewLinkRC footerLinkTwo) {
    this.rootView = rootView;
    this.titleLink = titleLink;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.headerLink = headerLink;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLinkOne = footerLinkOne;
    this.footerLinkTwo = footerLinkTwo;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater even when attachToParent is false, so the root's layout
   * parameters are resolved against it.
   */
  public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false because inflating with true returns the parent instead of the new
    // view, and bind needs the new view itself.
    View root = inflater.inflate(com.zenneto.telemedsdk.LayoutIds.detailScreen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views below rootView, not rootView itself. For example, if only
   * the toolbar is absent, the first seven lookups succeed, id is left at detailToolbar, and the
   * exception names that resource.
   */
  public static DetailScreenBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. Control then reaches
    // the throw below with id still holding the id that failed.
    missingId: {
      id = com.zenneto.telemedsdk.ViewIds.detailTitleLink;
      TextViewLinkRC titleLink = ViewBindings.findChildViewById(rootView, id);
      if (titleLink == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailListView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailToolbar;
      ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailHeaderLink;
      TextViewLinkRC headerLink = ViewBindings.findChildViewById(rootView, id);
      if (headerLink == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailFooterLinkOne;
      TextViewLinkRC footerLinkOne = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkOne == null) {
        break missingId;
      }

      id = com.zenneto.telemedsdk.ViewIds.detailFooterLinkTwo;
      TextViewLinkRC footerLinkTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkTwo == null) {
        break missingId;
      }

      // The cast to ACConstraintLayoutRC runs only after all thirteen lookups succeed. A root of
      // another type fails here with ClassCastException.
      return new DetailScreenBinding((ACConstraintLayoutRC) rootView, titleLink, contentLayout,
          progressBar, imageView, listView, recyclerView, scrollView, toolbar, headerLink,
          titleText, subtitleText, footerLinkOne, footerLinkTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
