/*
 * Gives typed access to the thirteen child views of the fragment_reintegrook layout. These include
 * a title, three subtitles, the mail and number text views, an icon, a copy image, a nested case
 * layout, a button and a toolbar. inflate creates the tree and hands its root to bind. bind
 * resolves each child by id in a fixed order and constructs the holder only once all are found,
 * otherwise it throws a NullPointerException naming the first id that was missing. The root and
 * the nested case layout share the ACConstraintLayoutRC type.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentReintegroOkBinding {
   public final LinearLayoutCompat casoDetalleAccion;
   public final ImageView copyButton;
   /**
    * Same type as the root, but a separate view found under item_mycase_layout_case. getRoot, not
    * this field, returns the outer layout.
    */
   public final ACConstraintLayoutRC caseLayout;
   public final LinearLayoutCompat linearLayout;
   public final TextViewLinkRC reimbursementMail;
   public final TextViewLinkRC reimbursementNumber;
   public final LoadingButtonRC okButton;
   public final ACImageViewRC okIcon;
   public final TextViewLinkRC okSubtitle;
   public final TextViewLinkRC okSubtitle2;
   public final TextViewLinkRC okSubtitle3;
   public final TextViewLinkRC okTitle;
   public final ACToolbarTransparente toolbar;
   /**
    * Private, reached through getRoot. It holds the view passed to bind after a cast to
    * ACConstraintLayoutRC.
    */
   private final ACConstraintLayoutRC rootView;

   /**
    * bind must pass arguments in this order. Four TextViewLinkRC parameters sit in a row, from
    * reimbursementMail through okSubtitle3 and then okTitle, so a swap among them would compile
    * and bind the wrong text view.
    */
   private FragmentReintegroOkBinding(
      ACConstraintLayoutRC rootView,
      LinearLayoutCompat casoDetalleAccion,
      ImageView copyButton,
      ACConstraintLayoutRC caseLayout,
      LinearLayoutCompat linearLayout,
      TextViewLinkRC reimbursementMail,
      TextViewLinkRC reimbursementNumber,
      LoadingButtonRC okButton,
      ACImageViewRC okIcon,
      TextViewLinkRC okSubtitle,
      TextViewLinkRC okSubtitle2,
      TextViewLinkRC okSubtitle3,
      TextViewLinkRC okTitle,
      ACToolbarTransparente toolbar
   ) {
      this.rootView = rootView;
      this.casoDetalleAccion = casoDetalleAccion;
      this.copyButton = copyButton;
      this.caseLayout = caseLayout;
      this.linearLayout = linearLayout;
      this.reimbursementMail = reimbursementMail;
      this.reimbursementNumber = reimbursementNumber;
      this.okButton = okButton;
      this.okIcon = okIcon;
      this.okSubtitle = okSubtitle;
      this.okSubtitle2 = okSubtitle2;
      this.okSubtitle3 = okSubtitle3;
      this.okTitle = okTitle;
      this.toolbar = toolbar;
   }

   public static FragmentReintegroOkBinding bind(View rootView) {
      // id is reassigned before every lookup so that, on failure, it holds the id of the missing
      // view.
      int id = R.id.casodetalle_accion;
      LinearLayoutCompat casoDetalleAccion = ViewBindings.findChildViewById(rootView, id);
      if (casoDetalleAccion != null) {
         id = R.id.copy_button;
         // A plain platform ImageView, unlike the custom ACImageViewRC used for okIcon.
         ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
         if (copyButton != null) {
            id = R.id.item_mycase_layout_case;
            ACConstraintLayoutRC caseLayout = ViewBindings.findChildViewById(rootView, id);
            if (caseLayout != null) {
               // The same linearLayoutCompat2 id is resolved by other bindings in this package.
               // Each search runs only under its own root.
               id = R.id.linearLayoutCompat2;
               LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
               if (linearLayout != null) {
                  id = R.id.reimbursement_mail;
                  TextViewLinkRC reimbursementMail = ViewBindings.findChildViewById(rootView, id);
                  if (reimbursementMail != null) {
                     id = R.id.reimbursement_number;
                     TextViewLinkRC reimbursementNumber = ViewBindings.findChildViewById(rootView, id);
                     if (reimbursementNumber != null) {
                        // The field okButton is bound to the id reimbursement_ok_btn_volver. The
                        // field name and the layout id differ, so searches by either name alone
                        // miss the other.
                        id = R.id.reimbursement_ok_btn_volver;
                        LoadingButtonRC okButton = ViewBindings.findChildViewById(rootView, id);
                        if (okButton != null) {
                           id = R.id.reimbursement_ok_icon;
                           ACImageViewRC okIcon = ViewBindings.findChildViewById(rootView, id);
                           if (okIcon != null) {
                              id = R.id.reimbursement_ok_subtitle;
                              TextViewLinkRC okSubtitle = ViewBindings.findChildViewById(rootView, id);
                              if (okSubtitle != null) {
                                 id = R.id.reimbursement_ok_subtitle2;
                                 TextViewLinkRC okSubtitle2 = ViewBindings.findChildViewById(rootView, id);
                                 if (okSubtitle2 != null) {
                                    id = R.id.reimbursement_ok_subtitle3;
                                    TextViewLinkRC okSubtitle3 = ViewBindings.findChildViewById(rootView, id);
                                    if (okSubtitle3 != null) {
                                       id = R.id.reimbursement_ok_title;
                                       TextViewLinkRC okTitle = ViewBindings.findChildViewById(rootView, id);
                                       if (okTitle != null) {
                                          // The toolbar is resolved under toolbarTransparente2,
                                          // and the layout must use exactly that id.
                                          id = R.id.toolbarTransparente2;
                                          ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
                                          if (toolbar != null) {
                                             // Reached only after all thirteen lookups succeeded.
                                             // The cast throws ClassCastException if the root is
                                             // not an ACConstraintLayoutRC.
                                             return new FragmentReintegroOkBinding(
                                                (ACConstraintLayoutRC)rootView,
                                                casoDetalleAccion,
                                                copyButton,
                                                caseLayout,
                                                linearLayout,
                                                reimbursementMail,
                                                reimbursementNumber,
                                                okButton,
                                                okIcon,
                                                okSubtitle,
                                                okSubtitle2,
                                                okSubtitle3,
                                                okTitle,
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
                  }
               }
            }
         }
      }

      // The first failing lookup wins. For example, if both copy_button and reimbursement_ok_title
      // are absent, the message names copy_button, because the title is looked up later.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FragmentReintegroOkBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent
   ) {
      // The parent supplies layout parameters only. Attaching is handled by the addView below,
      // which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_reintegrook, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing child throws after the root may already
      // be in the parent.
      return bind(root);
   }

   public ACConstraintLayoutRC getRoot() {
      return this.rootView;
   }
}
