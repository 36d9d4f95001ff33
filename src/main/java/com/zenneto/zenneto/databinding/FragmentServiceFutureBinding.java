/*
 * Binds the fragment_service_future layout: a service button, description, subtitle and renewal
 * message texts, two LinearLayoutCompat containers and a toolbar. inflate creates the tree and
 * passes its root to bind. bind checks seven children in order and either constructs the binding
 * or throws naming the first ID it did not find. Callers then read the views through the public
 * fields and reach the root through getRoot.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentServiceFutureBinding {
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC serviceButton;

  public final TextViewLinkRC descriptionText;

  /**
   * daysLayout and linearLayout share a type and differ only by ID (frgservice_dias and
   * linearLayoutCompat), so swapping the two IDs in the layout would not be caught here.
   */
  public final LinearLayoutCompat daysLayout;

  public final TextViewLinkRC subtitleText;

  public final LinearLayoutCompat linearLayout;

  public final TextViewLinkRC renewMessageText;

  public final ACToolbarTransparente toolbar;

  private FragmentServiceFutureBinding(ACConstraintLayoutRC rootView,
      LoadingButtonRC serviceButton, TextViewLinkRC descriptionText,
      LinearLayoutCompat daysLayout, TextViewLinkRC subtitleText,
      LinearLayoutCompat linearLayout, TextViewLinkRC renewMessageText,
      ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.serviceButton = serviceButton;
    this.descriptionText = descriptionText;
    this.daysLayout = daysLayout;
    this.subtitleText = subtitleText;
    this.linearLayout = linearLayout;
    this.renewMessageText = renewMessageText;
    this.toolbar = toolbar;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  public static FragmentServiceFutureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the view given to bind is the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_service_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServiceFutureBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching. The first null result breaks out with that
    // ID still in place, and the remaining lookups are skipped.
    missingId: {
      id = R.id.frgservice_button;
      LoadingButtonRC serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.frgservice_description;
      TextViewLinkRC descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.frgservice_dias;
      // The result type comes from this variable, so a view with this ID that is not a
      // LinearLayoutCompat throws ClassCastException rather than being reported missing.
      LinearLayoutCompat daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.frgservice_subtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.renewAutomaticMessageText;
      TextViewLinkRC renewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (renewMessageText == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not an
      // ACConstraintLayoutRC throws ClassCastException at this point.
      return new FragmentServiceFutureBinding((ACConstraintLayoutRC) rootView, serviceButton,
          descriptionText, daysLayout, subtitleText, linearLayout, renewMessageText, toolbar);
    }
    // For example, a missing renewal message leaves id = R.id.renewAutomaticMessageText, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
