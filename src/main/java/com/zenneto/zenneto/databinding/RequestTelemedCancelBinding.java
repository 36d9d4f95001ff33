/*
 * Binds the four children of fragment_requesttelemed_cancel, two LoadingButtonRC controls and two
 * text views, under an ACConstraintLayoutRC root. inflate creates the tree, using the parent only
 * for layout params, optionally attaches it and calls bind. bind looks up each child by ID and
 * returns the holder only when all four exist; otherwise it throws with the first missing ID.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class RequestTelemedCancelBinding {
   private final ACConstraintLayoutRC rootView;
   /**
    * exitButton and backButton share the LoadingButtonRC type and differ only by their IDs,
    * telemed_turno_cancel_salir and telemed_turno_cancel_volver; exchanging those IDs in bind
    * would swap the fields with no error.
    */
   @NonNull
   public final LoadingButtonRC exitButton;
   @NonNull
   public final TextViewLinkRC subtitleText;
   @NonNull
   public final TextViewLinkRC titleText;
   @NonNull
   public final LoadingButtonRC backButton;

   private RequestTelemedCancelBinding(@NonNull ACConstraintLayoutRC rootView, @NonNull LoadingButtonRC exitButton, @NonNull TextViewLinkRC subtitleText, @NonNull TextViewLinkRC titleText, @NonNull LoadingButtonRC backButton) {
      this.rootView = rootView;
      this.exitButton = exitButton;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.backButton = backButton;
   }

   @NonNull
   public static RequestTelemedCancelBinding bind(@NonNull View view) {
      // missingId is updated before each lookup; if only telemed_turno_cancel_titulo is missing,
      // the two earlier views are found, the chain stops there and telemed_turno_cancel_volver is
      // never searched.
      int missingId = R.id.telemed_turno_cancel_salir;
      LoadingButtonRC exitButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.telemed_turno_cancel_salir);
      if (exitButton != null) {
         missingId = R.id.telemed_turno_cancel_subtitulo;
         TextViewLinkRC subtitleText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.telemed_turno_cancel_subtitulo);
         if (subtitleText != null) {
            missingId = R.id.telemed_turno_cancel_titulo;
            TextViewLinkRC titleText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.telemed_turno_cancel_titulo);
            if (titleText != null) {
               missingId = R.id.telemed_turno_cancel_volver;
               LoadingButtonRC backButton = (LoadingButtonRC)ViewBindings.findChildViewById(view, R.id.telemed_turno_cancel_volver);
               if (backButton != null) {
                  return new RequestTelemedCancelBinding((ACConstraintLayoutRC)view, exitButton, subtitleText, titleText, backButton);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RequestTelemedCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_requesttelemed_cancel, parent, false);
      // attachToParent true requires a non-null parent, since addView is called on it directly.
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
