/*
 * Gives typed access to the eight child views of the fragment_travelgroup_send_companiero_fail
 * layout: an icon, a title, a subtitle, a close link, two loading buttons, a LinearLayoutCompat
 * and a toolbar. inflate creates the tree and passes its root to bind. bind resolves each child by
 * id in a fixed order and returns a holder only when all eight exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentTravelgroupSendCompanieroFailBinding {
   public final ACImageViewRC failIcon;
   public final TextViewLinkRC failCloseButton;
   public final LoadingButtonRC failRetryButton;
   public final LoadingButtonRC failSupportButton;
   public final TextViewLinkRC failSubtitle;
   public final TextViewLinkRC failTitle;
   public final LinearLayoutCompat linearLayout;
   public final ACToolbarTransparente toolbar;
   /**
    * Private, reached through getRoot. It holds the view passed to bind after a cast to
    * ACConstraintLayoutRC.
    */
   private final ACConstraintLayoutRC rootView;

   /**
    * bind must keep this order. failRetryButton and failSupportButton share a type, so swapping
    * them would compile and bind each field to the other button.
    */
   private FragmentTravelgroupSendCompanieroFailBinding(
      ACConstraintLayoutRC rootView,
      ACImageViewRC failIcon,
      TextViewLinkRC failCloseButton,
      LoadingButtonRC failRetryButton,
      LoadingButtonRC failSupportButton,
      TextViewLinkRC failSubtitle,
      TextViewLinkRC failTitle,
      LinearLayoutCompat linearLayout,
      ACToolbarTransparente toolbar
   ) {
      this.rootView = rootView;
      this.failIcon = failIcon;
      this.failCloseButton = failCloseButton;
      this.failRetryButton = failRetryButton;
      this.failSupportButton = failSupportButton;
      this.failSubtitle = failSubtitle;
      this.failTitle = failTitle;
      this.linearLayout = linearLayout;
      this.toolbar = toolbar;
   }

   public static FragmentTravelgroupSendCompanieroFailBinding bind(View rootView) {
      // The icon's id carries a different prefix from the other fail views, and the layout must
      // use exactly this id.
      int id = R.id.buscarbeneficiarion_fail_icon;
      ACImageViewRC failIcon = ViewBindings.findChildViewById(rootView, id);
      if (failIcon != null) {
         id = R.id.enviardatoscompaniero_fail_btn_cerrar;
         TextViewLinkRC failCloseButton = ViewBindings.findChildViewById(rootView, id);
         if (failCloseButton != null) {
            id = R.id.enviardatoscompaniero_fail_btn_reintentar;
            LoadingButtonRC failRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (failRetryButton != null) {
               id = R.id.enviardatoscompaniero_fail_btn_soporte;
               LoadingButtonRC failSupportButton = ViewBindings.findChildViewById(rootView, id);
               if (failSupportButton != null) {
                  id = R.id.enviardatoscompaniero_fail_subtitle;
                  TextViewLinkRC failSubtitle = ViewBindings.findChildViewById(rootView, id);
                  if (failSubtitle != null) {
                     id = R.id.enviardatoscompaniero_fail_title;
                     TextViewLinkRC failTitle = ViewBindings.findChildViewById(rootView, id);
                     if (failTitle != null) {
                        // linearLayoutCompat2 and toolbarTransparente2 are also used by other
                        // bindings in this package. Each lookup searches only under its own root,
                        // so they do not clash.
                        id = R.id.linearLayoutCompat2;
                        LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                           id = R.id.toolbarTransparente2;
                           ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
                           if (toolbar != null) {
                              // Reached only when all eight lookups succeeded. The cast throws
                              // ClassCastException if the root is not an ACConstraintLayoutRC.
                              return new FragmentTravelgroupSendCompanieroFailBinding(
                                 (ACConstraintLayoutRC)rootView,
                                 failIcon,
                                 failCloseButton,
                                 failRetryButton,
                                 failSupportButton,
                                 failSubtitle,
                                 failTitle,
                                 linearLayout,
                                 toolbar
                              );
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message names the first missing view in lookup order. For example, if both the retry
      // button and the toolbar are absent, it names enviardatoscompaniero_fail_btn_reintentar.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FragmentTravelgroupSendCompanieroFailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent
   ) {
      // The parent supplies layout parameters only. Attaching is done by the addView below, which
      // requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_travelgroup_send_companiero_fail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing child throws after the root may already
      // be attached.
      return bind(root);
   }

   /**
    * Returns the same view that was given to bind, which for inflate is the freshly inflated root.
    */
   public ACConstraintLayoutRC getRoot() {
      return this.rootView;
   }
}
