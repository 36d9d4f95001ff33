/*
 * Wraps fragment_travelgroup_addmember_success, an ACConstraintLayoutRC root with an icon, a
 * title, one LoadingButtonRC, a LinearLayoutCompat container and a toolbar, in a holder of final
 * typed references. inflate builds the tree without attaching it, attaches it when asked, and then
 * relies on bind. bind resolves the five children in order and constructs the holder only when
 * none is missing; otherwise it throws.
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

public final class TravelGroupAddMemberSuccessBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Filled from the identifier buscarbeneficiarion_fail_icon, so the field name and the XML
   * identifier differ, and renaming one does not rename the other.
   */
  @NonNull
  public final ACImageViewRC failIcon;

  @NonNull
  public final TextViewLinkRC failTitle;

  @NonNull
  public final LoadingButtonRC groupTripBackButton;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private TravelGroupAddMemberSuccessBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC failIcon, @NonNull TextViewLinkRC failTitle,
      @NonNull LoadingButtonRC groupTripBackButton, @NonNull LinearLayoutCompat container,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.failIcon = failIcon;
    this.failTitle = failTitle;
    this.groupTripBackButton = groupTripBackButton;
    this.container = container;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ACConstraintLayoutRC getRootView() {
    return rootView;
  }

  @NonNull
  public static TravelGroupAddMemberSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, so bind gets the view
    // it expects to cast.
    View root = inflater.inflate(R.layout.fragment_travelgroup_addmember_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGroupAddMemberSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it at the identifier that failed; only
      // the first missing view in this order is reported.
      id = R.id.buscarbeneficiarion_fail_icon;
      ACImageViewRC failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.buscarbeneficiarion_fail_title;
      TextViewLinkRC failTitle = ViewBindings.findChildViewById(rootView, id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.grupodeviaje_btn_volver;
      LoadingButtonRC groupTripBackButton = ViewBindings.findChildViewById(rootView, id);
      if (groupTripBackButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // A root that is not an ACConstraintLayoutRC throws ClassCastException here.
      return new TravelGroupAddMemberSuccessBinding((ACConstraintLayoutRC) rootView, failIcon,
          failTitle, groupTripBackButton, container, toolbarTransparente);
    }
    // Example: if grupodeviaje_btn_volver is missing, the icon and title lookups succeed, the
    // break leaves id at the button's identifier, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
