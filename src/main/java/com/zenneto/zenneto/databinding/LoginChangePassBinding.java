/*
 * Binds the twelve child views of fragment_login_change_pass, including two password inputs, six
 * frgchangePass_valid_* text views and a ComposeView, to non-null fields. inflate creates the
 * tree, using the parent only for layout params, optionally adds it and passes it to bind. bind
 * resolves the children one after another and only then calls the private constructor. Any absent
 * child aborts binding with an exception naming that child's resource. The root must be an
 * androidx ConstraintLayout for the final cast to succeed.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACPasswordInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class LoginChangePassBinding {
   /**
    * Here the root is a plain ConstraintLayout, not the ACConstraintLayoutRC used by several other
    * bindings; getRoot returns this same object.
    */
   private final ConstraintLayout rootView;
   @NonNull
   public final ComposeView assistanceLink;
   @NonNull
   public final LoadingButtonRC confirmButton;
   /**
    * passwordInput and confirmPasswordInput are separate views bound from frgchangePass_etPassword
    * and frgchangePass_etPassword2; nothing in this class compares their values.
    */
   @NonNull
   public final ACPasswordInput passwordInput;
   @NonNull
   public final ACPasswordInput confirmPasswordInput;
   @NonNull
   public final ACFormRC form;
   @NonNull
   public final TextViewLinkRC matchValidation;
   /**
    * The six validation views only come from their frgchangePass_valid_* IDs here; this class
    * applies no rule to their text or state.
    */
   @NonNull
   public final TextViewLinkRC specialCharValidation;
   @NonNull
   public final TextViewLinkRC lowercaseValidation;
   @NonNull
   public final TextViewLinkRC minLengthValidation;
   @NonNull
   public final TextViewLinkRC numberValidation;
   @NonNull
   public final TextViewLinkRC uppercaseValidation;
   @NonNull
   public final ACToolbarTransparente toolbar;

   private LoginChangePassBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView assistanceLink, @NonNull LoadingButtonRC confirmButton, @NonNull ACPasswordInput passwordInput, @NonNull ACPasswordInput confirmPasswordInput, @NonNull ACFormRC form, @NonNull TextViewLinkRC matchValidation, @NonNull TextViewLinkRC specialCharValidation, @NonNull TextViewLinkRC lowercaseValidation, @NonNull TextViewLinkRC minLengthValidation, @NonNull TextViewLinkRC numberValidation, @NonNull TextViewLinkRC uppercaseValidation, @NonNull ACToolbarTransparente toolbar) {
      this.rootView = rootView;
      this.assistanceLink = assistanceLink;
      this.confirmButton = confirmButton;
      this.passwordInput = passwordInput;
      this.confirmPasswordInput = confirmPasswordInput;
      this.form = form;
      this.matchValidation = matchValidation;
      this.specialCharValidation = specialCharValidation;
      this.lowercaseValidation = lowercaseValidation;
      this.minLengthValidation = minLengthValidation;
      this.numberValidation = numberValidation;
      this.uppercaseValidation = uppercaseValidation;
      this.toolbar = toolbar;
   }

   @NonNull
   public static LoginChangePassBinding bind(@NonNull View view) {
      // Each lookup is preceded by updating missingId, so the first null stops the chain with the
      // right ID recorded; if the first four views are found but frgchangePass_form is absent, the
      // message carries frgchangePass_form's resource name and the validation views are never
      // searched.
      int missingId = R.id.frgchangePass_assistencia_link;
      ComposeView assistanceLink = (ComposeView)ViewBindings.findChildViewById(view, R.id.frgchangePass_assistencia_link);
      if (assistanceLink != null) {
         missingId = R.id.frgchangePass_btnConfirm;
         LoadingButtonRC confirmButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_btnConfirm);
         if (confirmButton != null) {
            missingId = R.id.frgchangePass_etPassword;
            ACPasswordInput passwordInput = (ACPasswordInput)ViewBindings.findChildViewById(view, R.id.frgchangePass_etPassword);
            if (passwordInput != null) {
               missingId = R.id.frgchangePass_etPassword2;
               ACPasswordInput confirmPasswordInput = (ACPasswordInput)ViewBindings.findChildViewById(view, R.id.frgchangePass_etPassword2);
               if (confirmPasswordInput != null) {
                  missingId = R.id.frgchangePass_form;
                  ACFormRC form = (ACFormRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_form);
                  if (form != null) {
                     missingId = R.id.frgchangePass_valid_coinciden;
                     TextViewLinkRC matchValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_coinciden);
                     if (matchValidation != null) {
                        missingId = R.id.frgchangePass_valid_especial;
                        TextViewLinkRC specialCharValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_especial);
                        if (specialCharValidation != null) {
                           missingId = R.id.frgchangePass_valid_lowercase;
                           TextViewLinkRC lowercaseValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_lowercase);
                           if (lowercaseValidation != null) {
                              missingId = R.id.frgchangePass_valid_minlength;
                              TextViewLinkRC minLengthValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_minlength);
                              if (minLengthValidation != null) {
                                 missingId = R.id.frgchangePass_valid_number;
                                 TextViewLinkRC numberValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_number);
                                 if (numberValidation != null) {
                                    missingId = R.id.frgchangePass_valid_uppercase;
                                    TextViewLinkRC uppercaseValidation = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.frgchangePass_valid_uppercase);
                                    if (uppercaseValidation != null) {
                                       // The toolbar is looked up under toolbartransparente, a
                                       // different resource ID from the toolbarTransparente2 used
                                       // by the assistmedical bindings, so the two are not
                                       // interchangeable here.
                                       missingId = R.id.toolbartransparente;
                                       ACToolbarTransparente toolbar = (ACToolbarTransparente)ViewBindings.findChildViewById(view, R.id.toolbartransparente);
                                       if (toolbar != null) {
                                          // Reached only after all twelve lookups succeed; the
                                          // cast requires the root passed to bind to be a
                                          // ConstraintLayout.
                                          return new LoginChangePassBinding((ConstraintLayout)view, assistanceLink, confirmButton, passwordInput, confirmPasswordInput, form, matchValidation, specialCharValidation, lowercaseValidation, minLengthValidation, numberValidation, uppercaseValidation, toolbar);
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

      // getResourceName yields the package:id/entry form of missingId, which is appended to the
      // message's fixed prefix.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LoginChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_login_change_pass, parent, false);
      // attachToParent true needs a non-null parent; the view is added before bind checks its
      // children.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
