/*
 * Gives typed access to the fragment_forgotpassword layout. inflate builds the tree, and bind
 * looks up the send button, the email input, the form and the toolbar, in that order. The holder
 * is created only when all four exist. Otherwise a NullPointerException names the first id that
 * was not found.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class FragmentForgotPasswordBinding {
   public final LoadingButtonRC sendButton;
   public final ACTextInput emailInput;
   public final ACFormRC form;
   public final ACToolbarTransparente toolbar;
   private final ConstraintLayout rootView;

   private FragmentForgotPasswordBinding(
      ConstraintLayout rootView, LoadingButtonRC sendButton, ACTextInput emailInput, ACFormRC form, ACToolbarTransparente toolbar
   ) {
      this.rootView = rootView;
      this.sendButton = sendButton;
      this.emailInput = emailInput;
      this.form = form;
      this.toolbar = toolbar;
   }

   public static FragmentForgotPasswordBinding bind(View rootView) {
      // Each reassignment of id before a lookup lets the exception below report exactly the view
      // that failed.
      int id = R.id.frgforgot_btnSend;
      LoadingButtonRC sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton != null) {
         id = R.id.frgforgot_etEmail;
         ACTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
         if (emailInput != null) {
            id = R.id.frgforgot_form;
            ACFormRC form = ViewBindings.findChildViewById(rootView, id);
            if (form != null) {
               id = R.id.toolbartransparente;
               ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
               if (toolbar != null) {
                  // The root is cast to ConstraintLayout, so bind throws ClassCastException for
                  // any other root type.
                  return new FragmentForgotPasswordBinding((ConstraintLayout)rootView, sendButton, emailInput, form, toolbar);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed here only to supply layout parameters. Attaching happens below
      // through addView, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_forgotpassword, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the same view that was given to bind, which for inflate is the freshly inflated root.
    */
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
