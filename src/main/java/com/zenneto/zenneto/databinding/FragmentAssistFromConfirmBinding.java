/*
 * Gives typed access to the twelve child views of the fragment_assist_from_confirm layout, so
 * callers use fields instead of repeated id lookups. inflate creates the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds the holder
 * only after every lookup succeeds. The holder keeps the references from that moment and never
 * searches the tree again. If a child is missing, binding stops with a NullPointerException that
 * names that view's resource id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.zenneto.utiles.InputTelefono;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentAssistFromConfirmBinding {
   public final TextViewLinkRC backButton;
   public final LoadingButtonRC continueButton;
   public final ACDateInput endDateInput;
   public final ACTextInput emailInput;
   public final ACFormRC form;
   public final TextViewLinkRC message;
   public final InputTelefono phoneInput;
   public final InputTelefono altPhoneInput;
   public final ACDateInput startDateInput;
   public final TextViewLinkRC subtitle;
   public final TextViewLinkRC tripDataText;
   public final ACToolbarTransparente toolbar;
   /**
    * Kept private and read through getRoot. Its static type is ConstraintLayout because bind casts
    * the root it receives to that type.
    */
   private final ConstraintLayout rootView;

   /**
    * The call in bind must follow this parameter order, not the field declaration order. For
    * example, form comes before the date inputs and the end date comes before the start date. Two
    * arguments of the same type passed in swapped order would still compile.
    */
   private FragmentAssistFromConfirmBinding(
      ConstraintLayout rootView,
      TextViewLinkRC backButton,
      ACFormRC form,
      ACDateInput endDateInput,
      ACDateInput startDateInput,
      TextViewLinkRC message,
      TextViewLinkRC subtitle,
      TextViewLinkRC tripDataText,
      ACTextInput emailInput,
      InputTelefono phoneInput,
      InputTelefono altInputTelefono,
      LoadingButtonRC continueButton,
      ACToolbarTransparente toolbar
   ) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.form = form;
      this.endDateInput = endDateInput;
      this.startDateInput = startDateInput;
      this.message = message;
      this.subtitle = subtitle;
      this.tripDataText = tripDataText;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      // The parameter altInputTelefono is stored as altPhoneInput. Both phone fields have the same
      // type, so swapping them with phoneInput would go unnoticed by the compiler.
      this.altPhoneInput = altInputTelefono;
      this.continueButton = continueButton;
      this.toolbar = toolbar;
   }

   public static FragmentAssistFromConfirmBinding bind(View rootView) {
      // id is overwritten before each lookup. When a lookup fails, id still holds the missing
      // view's id, which the exception at the end reports.
      int id = R.id.asistencia_btn_volver;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id,
      // and it does not match the root itself. If the root is not a ViewGroup, this first lookup
      // already fails.
      TextViewLinkRC backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton != null) {
         id = R.id.assistfrom_form;
         ACFormRC form = ViewBindings.findChildViewById(rootView, id);
         if (form != null) {
            id = R.id.assistfrom_input_fecha_fin;
            ACDateInput endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput != null) {
               id = R.id.assistfrom_input_fecha_inicio;
               ACDateInput startDateInput = ViewBindings.findChildViewById(rootView, id);
               if (startDateInput != null) {
                  id = R.id.assistfrom_message;
                  TextViewLinkRC message = ViewBindings.findChildViewById(rootView, id);
                  if (message != null) {
                     id = R.id.assistfrom_subtitle;
                     TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
                     if (subtitle != null) {
                        id = R.id.assistfrom_text_datos_viaje;
                        TextViewLinkRC tripDataText = ViewBindings.findChildViewById(rootView, id);
                        if (tripDataText != null) {
                           id = R.id.assistfromconfirm_input_email;
                           ACTextInput emailInput = ViewBindings.findChildViewById(rootView, id);
                           if (emailInput != null) {
                              id = R.id.assistfromconfirm_input_telefono;
                              InputTelefono phoneInput = ViewBindings.findChildViewById(rootView, id);
                              if (phoneInput != null) {
                                 id = R.id.assistfromconfirm_input_telefonoAlt;
                                 InputTelefono altInputTelefono = ViewBindings.findChildViewById(rootView, id);
                                 if (altInputTelefono != null) {
                                    id = R.id.assistmedicafrom_confirm_btncontinue;
                                    LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
                                    if (continueButton != null) {
                                       id = R.id.toolbartransparente;
                                       ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
                                       if (toolbar != null) {
                                          // Reached only when all twelve lookups found a view. The
                                          // cast throws ClassCastException if the root passed to
                                          // bind is not a ConstraintLayout.
                                          return new FragmentAssistFromConfirmBinding(
                                             (ConstraintLayout)rootView,
                                             backButton,
                                             form,
                                             endDateInput,
                                             startDateInput,
                                             message,
                                             subtitle,
                                             tripDataText,
                                             emailInput,
                                             phoneInput,
                                             altInputTelefono,
                                             continueButton,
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

      // Reached by falling out of the nested checks. The message names the first missing view in
      // lookup order. For example, with both the form and the toolbar absent it names
      // assistfrom_form, because lookups stop at the form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FragmentAssistFromConfirmBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent
   ) {
      // Passing the parent with attach set to false still lets it supply the root's layout
      // parameters. Attaching is decided separately by the explicit addView below.
      View root = inflater.inflate(R.layout.fragment_assist_from_confirm, parent, false);
      // When attachToParent is true the parent must be non-null, or addView throws. When it is
      // false, a null parent is accepted.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional attach, so a missing child throws after the root may already
      // have been added to the parent.
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
