/*
 * Binds the children of fragment_assistmedical_sympton to non-null fields, on the same
 * inflate-then-bind path. inflate builds the tree, optionally adds it to the parent and calls
 * bind. bind resolves six children by ID before calling the private constructor. Several IDs here,
 * the assistmedical_sympton_* ones and toolbarTransparente2, are the same ones the pain binding
 * resolves, so both bindings expect them beneath whatever root they receive. Any missing child
 * makes bind throw rather than return a partial holder.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistmedicalSymptonBinding {
   private final ACConstraintLayoutRC rootView;
   @NonNull
   public final LoadingButtonRC continueButton;
   @NonNull
   public final ProgressBar loadingProgress;
   @NonNull
   public final ACFormRC form;
   @NonNull
   public final ACOptionsInput symptomsList;
   @NonNull
   public final TextViewLinkRC subtitle;
   @NonNull
   public final ACToolbarTransparente toolbar;

   private AssistmedicalSymptonBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull LoadingButtonRC continueButton, @NonNull ProgressBar loadingProgress, @NonNull ACFormRC form, @NonNull ACOptionsInput symptomsList, @NonNull TextViewLinkRC subtitle, @NonNull ACToolbarTransparente toolbar) {
      this.rootView = rootView;
      this.continueButton = continueButton;
      this.loadingProgress = loadingProgress;
      this.form = form;
      this.symptomsList = symptomsList;
      this.subtitle = subtitle;
      this.toolbar = toolbar;
   }

   @NonNull
   public static AssistmedicalSymptonBinding bind(@NonNull View view) {
      // Lookups run in a fixed order, and missingId is advanced just before each one; if the
      // button is found but assistmedical_sympton_cargando is not, the exception names
      // assistmedical_sympton_cargando and the later IDs are never searched.
      int missingId = R.id.assistmedical_sympton_btncontinue;
      LoadingButtonRC continueButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_btncontinue);
      if (continueButton != null) {
         missingId = R.id.assistmedical_sympton_cargando;
         ProgressBar loadingProgress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_cargando);
         if (loadingProgress != null) {
            missingId = R.id.assistmedical_sympton_form;
            ACFormRC form = (ACFormRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_form);
            if (form != null) {
               missingId = R.id.assistmedical_sympton_list;
               // Unlike the pain layout's three radio buttons, the choice here is one
               // ACOptionsInput bound from assistmedical_sympton_list.
               ACOptionsInput symptomsList = (ACOptionsInput)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_list);
               if (symptomsList != null) {
                  missingId = R.id.assistmedical_sympton_subtitle;
                  TextViewLinkRC subtitle = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_subtitle);
                  if (subtitle != null) {
                     missingId = R.id.toolbarTransparente2;
                     ACToolbarTransparente toolbar = (ACToolbarTransparente)ViewBindings.findChildViewById(view, R.id.toolbarTransparente2);
                     if (toolbar != null) {
                        // The root cast requires the view given to bind to be an
                        // ACConstraintLayoutRC.
                        return new AssistmedicalSymptonBinding((ACConstraintLayoutRC)view, continueButton, loadingProgress, form, symptomsList, subtitle, toolbar);
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null; the message carries the resource name of the first
      // ID that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static AssistmedicalSymptonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_assistmedical_sympton, parent, false);
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ACConstraintLayoutRC getRoot() {
      return this.rootView;
   }
}
