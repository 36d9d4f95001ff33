/*
 * Binds the children of the fragment_assistmedical_pain layout to typed, non-null fields. inflate
 * builds the view tree, optionally adds it to the parent and passes it to bind. bind looks up all
 * nine children by ID and builds the holder only when each one is found. Because the constructor
 * is private, bind is the only way to get an instance, so a holder's fields never need null
 * checks. If any child is absent, bind throws instead of returning a partial binding.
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
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistmedicalPainBinding {
   /**
    * Kept private and returned by getRoot; it is the view passed to bind, cast directly rather
    * than found by lookup.
    */
   private final ACConstraintLayoutRC rootView;
   @NonNull
   public final ACTextInput commentInput;
   @NonNull
   public final ACRadioButton mildPainRadio;
   @NonNull
   public final ACRadioButton moderatePainRadio;
   @NonNull
   public final ACRadioButton severePainRadio;
   @NonNull
   public final LoadingButtonRC continueButton;
   @NonNull
   public final ProgressBar loadingProgress;
   @NonNull
   public final ACFormRC form;
   @NonNull
   public final TextViewLinkRC subtitle;
   @NonNull
   public final ACToolbarTransparente toolbar;

   private AssistmedicalPainBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull ACTextInput commentInput, @NonNull ACRadioButton mildPainRadio, @NonNull ACRadioButton moderatePainRadio, @NonNull ACRadioButton severePainRadio, @NonNull LoadingButtonRC continueButton, @NonNull ProgressBar loadingProgress, @NonNull ACFormRC form, @NonNull TextViewLinkRC subtitle, @NonNull ACToolbarTransparente toolbar) {
      this.rootView = rootView;
      this.commentInput = commentInput;
      this.mildPainRadio = mildPainRadio;
      this.moderatePainRadio = moderatePainRadio;
      this.severePainRadio = severePainRadio;
      this.continueButton = continueButton;
      this.loadingProgress = loadingProgress;
      this.form = form;
      this.subtitle = subtitle;
      this.toolbar = toolbar;
   }

   @NonNull
   public static AssistmedicalPainBinding bind(@NonNull View view) {
      // missingId is set to the ID about to be searched before each lookup, so the first null
      // leaves the right ID recorded; if the comment input and the mild radio are found but
      // assistmedical_dolor_moderado is not, control falls out of the nesting with missingId equal
      // to that ID.
      int missingId = R.id.assistmedical_dolor_comentario;
      // findChildViewById searches the views beneath the given root, not the root itself, and
      // returns null when nothing matches, which is what each nested check tests.
      ACTextInput commentInput = (ACTextInput)ViewBindings.findChildViewById(view, R.id.assistmedical_dolor_comentario);
      if (commentInput != null) {
         missingId = R.id.assistmedical_dolor_leve;
         ACRadioButton mildPainRadio = (ACRadioButton)ViewBindings.findChildViewById(view, R.id.assistmedical_dolor_leve);
         if (mildPainRadio != null) {
            missingId = R.id.assistmedical_dolor_moderado;
            ACRadioButton moderatePainRadio = (ACRadioButton)ViewBindings.findChildViewById(view, R.id.assistmedical_dolor_moderado);
            if (moderatePainRadio != null) {
               missingId = R.id.assistmedical_dolor_severo;
               ACRadioButton severePainRadio = (ACRadioButton)ViewBindings.findChildViewById(view, R.id.assistmedical_dolor_severo);
               if (severePainRadio != null) {
                  missingId = R.id.assistmedical_sympton_btncontinue;
                  LoadingButtonRC continueButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_btncontinue);
                  if (continueButton != null) {
                     missingId = R.id.assistmedical_sympton_cargando;
                     ProgressBar loadingProgress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_cargando);
                     if (loadingProgress != null) {
                        missingId = R.id.assistmedical_sympton_form;
                        ACFormRC form = (ACFormRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_form);
                        if (form != null) {
                           missingId = R.id.assistmedical_sympton_subtitle;
                           TextViewLinkRC subtitle = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.assistmedical_sympton_subtitle);
                           if (subtitle != null) {
                              missingId = R.id.toolbarTransparente2;
                              ACToolbarTransparente toolbar = (ACToolbarTransparente)ViewBindings.findChildViewById(view, R.id.toolbarTransparente2);
                              if (toolbar != null) {
                                 // Reached only when all nine lookups succeeded; the cast throws
                                 // ClassCastException if the layout's top view is not an
                                 // ACConstraintLayoutRC.
                                 return new AssistmedicalPainBinding((ACConstraintLayoutRC)view, commentInput, mildPainRadio, moderatePainRadio, severePainRadio, continueButton, loadingProgress, form, subtitle, toolbar);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its package:id/entry form, so the message names
      // the missing view in readable form.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static AssistmedicalPainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false lets the inflater build layout params suited to
      // the parent without adding the view; adding is left to the explicit addView below.
      View view = inflater.inflate(R.layout.fragment_assistmedical_pain, parent, false);
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly; the view is added before bind runs its checks.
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
