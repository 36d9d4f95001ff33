/*
 * Binds the ten children of fragment_reimbursements_type to non-null fields, among them two
 * continue buttons, a RecyclerView and an options input. inflate builds the tree, using the parent
 * only for layout params, optionally attaches it and defers to bind. bind resolves the children in
 * a fixed order and builds the holder only when none is missing. A missing child produces an
 * exception naming the first ID that failed.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ReimbursementsTypeBinding {
   private final ConstraintLayout rootView;
   @NonNull
   public final LoadingButtonRC continueButton;
   /**
    * continueButton2 is bound from btn_continue2 and is required just as btn_continue is; bind
    * fails if either is absent.
    */
   @NonNull
   public final LoadingButtonRC continueButton2;
   /**
    * Bound from miac_misreintegros_recyclerview; this class attaches no adapter or layout manager,
    * so the list shows nothing until a caller supplies them.
    */
   @NonNull
   public final RecyclerView reimbursementsRecyclerView;
   @NonNull
   public final ACFormRC form;
   @NonNull
   public final ACOptionsInput typesOptions;
   @NonNull
   public final TextViewLinkRC alertText;
   /**
    * cancelButton is a TextViewLinkRC bound from reimbursementsTypes_btnCancelar, so it offers
    * that class's API rather than LoadingButtonRC's.
    */
   @NonNull
   public final TextViewLinkRC cancelButton;
   @NonNull
   public final TextViewLinkRC subtitle;
   @NonNull
   public final TextViewLinkRC descriptionText;
   @NonNull
   public final ACToolbarTransparente toolbar;

   private ReimbursementsTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingButtonRC continueButton, @NonNull LoadingButtonRC continueButton2, @NonNull RecyclerView reimbursementsRecyclerView, @NonNull ACFormRC form, @NonNull ACOptionsInput typesOptions, @NonNull TextViewLinkRC alertText, @NonNull TextViewLinkRC cancelButton, @NonNull TextViewLinkRC subtitle, @NonNull TextViewLinkRC descriptionText, @NonNull ACToolbarTransparente toolbar) {
      this.rootView = rootView;
      this.continueButton = continueButton;
      this.continueButton2 = continueButton2;
      this.reimbursementsRecyclerView = reimbursementsRecyclerView;
      this.form = form;
      this.typesOptions = typesOptions;
      this.alertText = alertText;
      this.cancelButton = cancelButton;
      this.subtitle = subtitle;
      this.descriptionText = descriptionText;
      this.toolbar = toolbar;
   }

   @NonNull
   public static ReimbursementsTypeBinding bind(@NonNull View view) {
      // missingId moves ahead of each lookup; with btn_continue found and btn_continue2 absent,
      // the chain stops there and the exception names btn_continue2 without searching the other
      // eight IDs.
      int missingId = R.id.btn_continue;
      LoadingButtonRC continueButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.btn_continue);
      if (continueButton != null) {
         missingId = R.id.btn_continue2;
         LoadingButtonRC continueButton2 = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.btn_continue2);
         if (continueButton2 != null) {
            missingId = R.id.miac_misreintegros_recyclerview;
            RecyclerView reimbursementsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.miac_misreintegros_recyclerview);
            if (reimbursementsRecyclerView != null) {
               missingId = R.id.reimbursementType_form;
               ACFormRC form = (ACFormRC)ViewBindings.findChildViewById(view, R.id.reimbursementType_form);
               if (form != null) {
                  missingId = R.id.reimbursementTypes_options;
                  ACOptionsInput typesOptions = (ACOptionsInput)ViewBindings.findChildViewById(view, R.id.reimbursementTypes_options);
                  if (typesOptions != null) {
                     missingId = R.id.reimbursementsTypes_alert;
                     TextViewLinkRC alertText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.reimbursementsTypes_alert);
                     if (alertText != null) {
                        missingId = R.id.reimbursementsTypes_btnCancelar;
                        TextViewLinkRC cancelButton = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.reimbursementsTypes_btnCancelar);
                        if (cancelButton != null) {
                           missingId = R.id.reimbursementsTypes_subtitle;
                           TextViewLinkRC subtitle = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.reimbursementsTypes_subtitle);
                           if (subtitle != null) {
                              missingId = R.id.reimbursementsTypes_text1;
                              TextViewLinkRC descriptionText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.reimbursementsTypes_text1);
                              if (descriptionText != null) {
                                 // The toolbar uses the generic toolbar ID; a lookup returns the
                                 // first matching view beneath the root, so this ID must be unique
                                 // in the layout for the intended toolbar to be bound.
                                 missingId = R.id.toolbar;
                                 ACToolbarTransparente toolbar = (ACToolbarTransparente)ViewBindings.findChildViewById(view, R.id.toolbar);
                                 if (toolbar != null) {
                                    // The cast requires the root given to bind to be a
                                    // ConstraintLayout, or it throws ClassCastException.
                                    return new ReimbursementsTypeBinding((ConstraintLayout)view, continueButton, continueButton2, reimbursementsRecyclerView, form, typesOptions, alertText, cancelButton, subtitle, descriptionText, toolbar);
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

      // Reached whenever a lookup returned null; missingId then holds that lookup's ID, which
      // becomes a readable resource name in the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ReimbursementsTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_reimbursements_type, parent, false);
      // parent must be non-null when attachToParent is true; the view is added before bind runs
      // its checks.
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
