/*
 * Gives typed access to the fourteen child views of the fragment_oncurse_assist layout. Those
 * views are a progress bar, an options input, a pair of radio buttons, several LinearLayoutCompat
 * sections, four ComposeView hosts, a continue button and a toolbar. inflate creates the tree and
 * bind resolves every child by id in declaration order. bind returns a holder only if all fourteen
 * are present, and otherwise throws a NullPointerException naming the first id it could not find.
 * The root is typed ACConstraintLayoutRC rather than a plain ConstraintLayout, so getRoot exposes
 * that type to callers.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

public final class FragmentOncurseAssistBinding {
   public final LinearLayoutCompat linearLayout;
   public final ComposeView assistenciaLink;
   public final LoadingButtonRC btnContinue;
   public final ACOptionsInput opciones;
   public final ProgressBar progress;
   public final ComposeView estudioLinkEmail;
   public final ACRadioButton estudiosCheckNo;
   public final ACRadioButton estudiosCheckSi;
   public final LinearLayoutCompat estudiosLayout;
   public final LinearLayoutCompat estudiosMessageLayout;
   public final LinearLayoutCompat reintegroLayout;
   public final ComposeView reintegroLinkAyuda;
   public final ComposeView reintegroLinkHistorial;
   public final ACToolbarTransparente toolbar;
   /**
    * Private, exposed through getRoot. It is the view passed to bind after a cast to
    * ACConstraintLayoutRC.
    */
   private final ACConstraintLayoutRC rootView;

   /**
    * bind passes arguments in this order. Many neighbouring parameters share a type, such as the
    * four ComposeView and three LinearLayoutCompat parameters, so a swapped pair would compile and
    * bind the wrong view.
    */
   private FragmentOncurseAssistBinding(
      ACConstraintLayoutRC rootView,
      LinearLayoutCompat linearLayout,
      ComposeView assistenciaLink,
      LoadingButtonRC btnContinue,
      ACOptionsInput opciones,
      ProgressBar progress,
      ComposeView estudioLinkEmail,
      ACRadioButton estudiosCheckNo,
      ACRadioButton estudiosCheckSi,
      LinearLayoutCompat estudiosLayout,
      LinearLayoutCompat estudiosMessageLayout,
      LinearLayoutCompat reintegroLayout,
      ComposeView reintegroLinkAyuda,
      ComposeView reintegroLinkHistorial,
      ACToolbarTransparente toolbar
   ) {
      this.rootView = rootView;
      this.linearLayout = linearLayout;
      this.assistenciaLink = assistenciaLink;
      this.btnContinue = btnContinue;
      this.opciones = opciones;
      this.progress = progress;
      this.estudioLinkEmail = estudioLinkEmail;
      this.estudiosCheckNo = estudiosCheckNo;
      this.estudiosCheckSi = estudiosCheckSi;
      this.estudiosLayout = estudiosLayout;
      this.estudiosMessageLayout = estudiosMessageLayout;
      this.reintegroLayout = reintegroLayout;
      this.reintegroLinkAyuda = reintegroLinkAyuda;
      this.reintegroLinkHistorial = reintegroLinkHistorial;
      this.toolbar = toolbar;
   }

   public static FragmentOncurseAssistBinding bind(View rootView) {
      // The id linearLayoutCompat2 is also looked up by the other bindings in this package. Each
      // lookup searches only under its own root, so the shared id does not mix their views.
      int id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout != null) {
         id = R.id.oncurse_assist_assistencia_link;
         // ComposeView instances are only held here. Whatever they display is set by the code that
         // uses this binding.
         ComposeView assistenciaLink = ViewBindings.findChildViewById(rootView, id);
         if (assistenciaLink != null) {
            id = R.id.oncurse_assist_btn_continue;
            LoadingButtonRC btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
               id = R.id.oncurse_assist_opciones;
               ACOptionsInput opciones = ViewBindings.findChildViewById(rootView, id);
               if (opciones != null) {
                  id = R.id.oncurse_assist_progress;
                  // A plain platform ProgressBar, looked up the same way as the custom views. It
                  // is required just like the others.
                  ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                  if (progress != null) {
                     id = R.id.oncurse_estudio_link_email;
                     ComposeView estudioLinkEmail = ViewBindings.findChildViewById(rootView, id);
                     if (estudioLinkEmail != null) {
                        id = R.id.oncurse_estudios_check_no;
                        // Both radio buttons, the no option and then the si option, are required.
                        // If either is missing, binding fails and neither is returned.
                        ACRadioButton estudiosCheckNo = ViewBindings.findChildViewById(rootView, id);
                        if (estudiosCheckNo != null) {
                           id = R.id.oncurse_estudios_check_si;
                           ACRadioButton estudiosCheckSi = ViewBindings.findChildViewById(rootView, id);
                           if (estudiosCheckSi != null) {
                              id = R.id.oncurse_estudios_layout;
                              LinearLayoutCompat estudiosLayout = ViewBindings.findChildViewById(rootView, id);
                              if (estudiosLayout != null) {
                                 id = R.id.oncurse_estudios_message_layout;
                                 LinearLayoutCompat estudiosMessageLayout = ViewBindings.findChildViewById(rootView, id);
                                 if (estudiosMessageLayout != null) {
                                    id = R.id.oncurse_reintegro_layout;
                                    LinearLayoutCompat reintegroLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (reintegroLayout != null) {
                                       id = R.id.oncurse_reintegro_link_ayuda;
                                       ComposeView reintegroLinkAyuda = ViewBindings.findChildViewById(rootView, id);
                                       if (reintegroLinkAyuda != null) {
                                          id = R.id.oncurse_reintegro_link_historial;
                                          ComposeView reintegroLinkHistorial = ViewBindings.findChildViewById(rootView, id);
                                          if (reintegroLinkHistorial != null) {
                                             // The toolbar is found under toolbarTransparente2,
                                             // not the toolbartransparente id used by the confirm
                                             // and forgot-password bindings. The layout must use
                                             // this exact id.
                                             id = R.id.toolbarTransparente2;
                                             ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
                                             if (toolbar != null) {
                                                // Reached only when all fourteen lookups succeeded.
                                                // The cast throws ClassCastException if the root is
                                                // not an ACConstraintLayoutRC.
                                                return new FragmentOncurseAssistBinding(
                                                   (ACConstraintLayoutRC)rootView,
                                                   linearLayout,
                                                   assistenciaLink,
                                                   btnContinue,
                                                   opciones,
                                                   progress,
                                                   estudioLinkEmail,
                                                   estudiosCheckNo,
                                                   estudiosCheckSi,
                                                   estudiosLayout,
                                                   estudiosMessageLayout,
                                                   reintegroLayout,
                                                   reintegroLinkAyuda,
                                                   reintegroLinkHistorial,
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
      }

      // The message names the first missing view in lookup order. For example, if the progress bar
      // and the toolbar are both absent, it names oncurse_assist_progress, because the progress
      // bar is looked up fifth and the toolbar last.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FragmentOncurseAssistBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent
   ) {
      // The parent supplies layout parameters only. Attaching is done by the explicit addView
      // below, which requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_oncurse_assist, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // The root may already be attached when bind throws for a missing child.
      return bind(root);
   }

   public ACConstraintLayoutRC getRoot() {
      return this.rootView;
   }
}
