/*
 * Binds the fragment_miac layout to typed view references, so callers reach its views through
 * fields instead of repeated lookups. The static inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up thirty-one child views by id in a fixed order and passes
 * them, with the LinearLayout root, to the private constructor only when every one is found. A
 * missing id ends bind with a NullPointerException that names that id, so a returned binding never
 * holds a null field. Callers that already have an inflated tree can skip inflate and call bind on
 * it directly.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.zenneto.telemedsdk.utils.TextViewRC;

public final class FragmentMiacBinding {
  /**
   * Root given to bind and exposed through getRoot. It is cast to LinearLayout only when the
   * binding is built, so a layout whose root is another type fails with a ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it keeps pointing at the same
   * view for as long as the binding lives. Renaming a view's id in the layout means changing both
   * the lookup in bind and the field it feeds.
   */
  @NonNull
  public final CardView btnAddons;

  @NonNull
  public final CardView btnMiACCondicionesGenerales;

  @NonNull
  public final CardView btnMiACCondicionesParticulares;

  @NonNull
  public final CardView btnMiACDescargarCapita;

  @NonNull
  public final CardView btnMiEVoucher;

  /**
   * Layout ids in snake_case, such as cl_card_container, map to camelCase fields, while ids
   * already written in camelCase keep their spelling. The lookups in bind show which id feeds each
   * field.
   */
  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final ConstraintLayout clMivoucher;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logoZennetoWhite;

  @NonNull
  public final ProgressBar miacCargando;

  @NonNull
  public final ImageView myacAddonsImg;

  @NonNull
  public final TextViewRC myacAddonsTexto;

  @NonNull
  public final TextViewRC myacAddonsTitle;

  @NonNull
  public final TextViewRC myacCapitaMensaje;

  @NonNull
  public final TextViewRC myacCapitaTitle;

  @NonNull
  public final TextViewRC myacEvoucherMensaje;

  @NonNull
  public final TextViewRC myacEvoucherTitle;

  @NonNull
  public final TextViewRC myacGeneralesMensaje;

  @NonNull
  public final TextViewRC myacGeneralesTitle;

  @NonNull
  public final TextViewRC myacParticularesMensaje;

  @NonNull
  public final TextViewRC myacParticularesTitle;

  @NonNull
  public final LinearLayoutCompat renewAutomaticMessage;

  @NonNull
  public final TextViewLinkRC renewAutomaticMessageText;

  @NonNull
  public final TextView renewAutomaticText;

  /**
   * Resolved from the id toolbartransparente. FragmentSelectCaseIdBinding looks up the same id
   * name, but each binding searches only beneath the root it was given, so the two resolve
   * separate views.
   */
  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  @NonNull
  public final TextView tvMiACDatesExpiration;

  @NonNull
  public final TextView tvMiACDatesFrom;

  @NonNull
  public final TextView tvMiACFrom;

  @NonNull
  public final TextView tvMiACPax;

  @NonNull
  public final TextView tvMiACTo;

  @NonNull
  public final TextView tvMiACVoucherValue;

  /**
   * Private, so bind is the only place that builds a binding. It copies each argument into its
   * field without checking, because bind has already rejected any null lookup.
   */
  private FragmentMiacBinding(@NonNull LinearLayout rootView, @NonNull CardView btnAddons,
      @NonNull CardView btnMiACCondicionesGenerales,
      @NonNull CardView btnMiACCondicionesParticulares, @NonNull CardView btnMiACDescargarCapita,
      @NonNull CardView btnMiEVoucher, @NonNull ConstraintLayout clCardContainer,
      @NonNull ConstraintLayout clMivoucher, @NonNull LinearLayout linearLayout,
      @NonNull ImageView logoZennetoWhite, @NonNull ProgressBar miacCargando,
      @NonNull ImageView myacAddonsImg, @NonNull TextViewRC myacAddonsTexto,
      @NonNull TextViewRC myacAddonsTitle, @NonNull TextViewRC myacCapitaMensaje,
      @NonNull TextViewRC myacCapitaTitle, @NonNull TextViewRC myacEvoucherMensaje,
      @NonNull TextViewRC myacEvoucherTitle, @NonNull TextViewRC myacGeneralesMensaje,
      @NonNull TextViewRC myacGeneralesTitle, @NonNull TextViewRC myacParticularesMensaje,
      @NonNull TextViewRC myacParticularesTitle, @NonNull LinearLayoutCompat renewAutomaticMessage,
      @NonNull TextViewLinkRC renewAutomaticMessageText, @NonNull TextView renewAutomaticText,
      @NonNull ACToolbarTransparente toolbartransparente, @NonNull TextView tvMiACDatesExpiration,
      @NonNull TextView tvMiACDatesFrom, @NonNull TextView tvMiACFrom, @NonNull TextView tvMiACPax,
      @NonNull TextView tvMiACTo, @NonNull TextView tvMiACVoucherValue) {
    this.rootView = rootView;
    this.btnAddons = btnAddons;
    this.btnMiACCondicionesGenerales = btnMiACCondicionesGenerales;
    this.btnMiACCondicionesParticulares = btnMiACCondicionesParticulares;
    this.btnMiACDescargarCapita = btnMiACDescargarCapita;
    this.btnMiEVoucher = btnMiEVoucher;
    this.clCardContainer = clCardContainer;
    this.clMivoucher = clMivoucher;
    this.linearLayout = linearLayout;
    this.logoZennetoWhite = logoZennetoWhite;
    this.miacCargando = miacCargando;
    this.myacAddonsImg = myacAddonsImg;
    this.myacAddonsTexto = myacAddonsTexto;
    this.myacAddonsTitle = myacAddonsTitle;
    this.myacCapitaMensaje = myacCapitaMensaje;
    this.myacCapitaTitle = myacCapitaTitle;
    this.myacEvoucherMensaje = myacEvoucherMensaje;
    this.myacEvoucherTitle = myacEvoucherTitle;
    this.myacGeneralesMensaje = myacGeneralesMensaje;
    this.myacGeneralesTitle = myacGeneralesTitle;
    this.myacParticularesMensaje = myacParticularesMensaje;
    this.myacParticularesTitle = myacParticularesTitle;
    this.renewAutomaticMessage = renewAutomaticMessage;
    this.renewAutomaticMessageText = renewAutomaticMessageText;
    this.renewAutomaticText = renewAutomaticText;
    this.toolbartransparente = toolbartransparente;
    this.tvMiACDatesExpiration = tvMiACDatesExpiration;
    this.tvMiACDatesFrom = tvMiACDatesFrom;
    this.tvMiACFrom = tvMiACFrom;
    this.tvMiACPax = tvMiACPax;
    this.tvMiACTo = tvMiACTo;
    this.tvMiACVoucherValue = tvMiACVoucherValue;
  }

  /**
   * Returns the root given to bind, the same instance on every call. All the child fields sit
   * somewhere beneath it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_miac and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it with addView.
   */
  @NonNull
  public static FragmentMiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and that root
    // is what bind needs. A non-null parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_miac, parent, false);
    // Attaching by hand after inflation means the root handed to bind is the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, as long as its root is a LinearLayout and each required
   * id sits below that root. ViewBindings.findChildViewById searches the root's descendants, not
   * the root itself.
   */
  @NonNull
  public static FragmentMiacBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so only the first
      // missing view is reported. For example, if btnAddons and tvMiACTo were both absent, the
      // exception would name btnAddons's id, and tvMiACTo would never be checked.
      id = R.id.btnAddons;
      CardView btnAddons = ViewBindings.findChildViewById(rootView, id);
      if (btnAddons == null) {
        break missingId;
      }

      id = R.id.btnMiACCondicionesGenerales;
      CardView btnMiACCondicionesGenerales = ViewBindings.findChildViewById(rootView, id);
      if (btnMiACCondicionesGenerales == null) {
        break missingId;
      }

      id = R.id.btnMiACCondicionesParticulares;
      CardView btnMiACCondicionesParticulares = ViewBindings.findChildViewById(rootView, id);
      if (btnMiACCondicionesParticulares == null) {
        break missingId;
      }

      id = R.id.btnMiACDescargarCapita;
      CardView btnMiACDescargarCapita = ViewBindings.findChildViewById(rootView, id);
      if (btnMiACDescargarCapita == null) {
        break missingId;
      }

      id = R.id.btnMiEVoucher;
      CardView btnMiEVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnMiEVoucher == null) {
        break missingId;
      }

      // The field type must match the view class declared in the layout. findChildViewById returns
      // its result through an unchecked generic cast, so a mismatch shows up as a
      // ClassCastException at this assignment, not as the missing-view error.
      id = R.id.cl_card_container;
      ConstraintLayout clCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCardContainer == null) {
        break missingId;
      }

      id = R.id.clMivoucher;
      ConstraintLayout clMivoucher = ViewBindings.findChildViewById(rootView, id);
      if (clMivoucher == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo_zenneto_white;
      ImageView logoZennetoWhite = ViewBindings.findChildViewById(rootView, id);
      if (logoZennetoWhite == null) {
        break missingId;
      }

      id = R.id.miac_cargando;
      ProgressBar miacCargando = ViewBindings.findChildViewById(rootView, id);
      if (miacCargando == null) {
        break missingId;
      }

      id = R.id.myac_addons_img;
      ImageView myacAddonsImg = ViewBindings.findChildViewById(rootView, id);
      if (myacAddonsImg == null) {
        break missingId;
      }

      id = R.id.myac_addons_texto;
      TextViewRC myacAddonsTexto = ViewBindings.findChildViewById(rootView, id);
      if (myacAddonsTexto == null) {
        break missingId;
      }

      id = R.id.myac_addons_title;
      TextViewRC myacAddonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myacAddonsTitle == null) {
        break missingId;
      }

      id = R.id.myac_capita_mensaje;
      TextViewRC myacCapitaMensaje = ViewBindings.findChildViewById(rootView, id);
      if (myacCapitaMensaje == null) {
        break missingId;
      }

      id = R.id.myac_capita_title;
      TextViewRC myacCapitaTitle = ViewBindings.findChildViewById(rootView, id);
      if (myacCapitaTitle == null) {
        break missingId;
      }

      id = R.id.myac_evoucher_mensaje;
      TextViewRC myacEvoucherMensaje = ViewBindings.findChildViewById(rootView, id);
      if (myacEvoucherMensaje == null) {
        break missingId;
      }

      id = R.id.myac_evoucher_title;
      TextViewRC myacEvoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (myacEvoucherTitle == null) {
        break missingId;
      }

      id = R.id.myac_generales_mensaje;
      TextViewRC myacGeneralesMensaje = ViewBindings.findChildViewById(rootView, id);
      if (myacGeneralesMensaje == null) {
        break missingId;
      }

      id = R.id.myac_generales_title;
      TextViewRC myacGeneralesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myacGeneralesTitle == null) {
        break missingId;
      }

      id = R.id.myac_particulares_mensaje;
      TextViewRC myacParticularesMensaje = ViewBindings.findChildViewById(rootView, id);
      if (myacParticularesMensaje == null) {
        break missingId;
      }

      id = R.id.myac_particulares_title;
      TextViewRC myacParticularesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myacParticularesTitle == null) {
        break missingId;
      }

      // renewAutomaticMessage and renewAutomaticMessageText are separate ids with different types.
      // Both must be present in the layout even if one is hidden at runtime, because visibility
      // does not affect the lookup.
      id = R.id.renewAutomaticMessage;
      LinearLayoutCompat renewAutomaticMessage = ViewBindings.findChildViewById(rootView, id);
      if (renewAutomaticMessage == null) {
        break missingId;
      }

      id = R.id.renewAutomaticMessageText;
      TextViewLinkRC renewAutomaticMessageText = ViewBindings.findChildViewById(rootView, id);
      if (renewAutomaticMessageText == null) {
        break missingId;
      }

      id = R.id.renewAutomaticText;
      TextView renewAutomaticText = ViewBindings.findChildViewById(rootView, id);
      if (renewAutomaticText == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      id = R.id.tvMiACDatesExpiration;
      TextView tvMiACDatesExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACDatesExpiration == null) {
        break missingId;
      }

      id = R.id.tvMiACDatesFrom;
      TextView tvMiACDatesFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACDatesFrom == null) {
        break missingId;
      }

      id = R.id.tvMiACFrom;
      TextView tvMiACFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACFrom == null) {
        break missingId;
      }

      id = R.id.tvMiACPax;
      TextView tvMiACPax = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACPax == null) {
        break missingId;
      }

      id = R.id.tvMiACTo;
      TextView tvMiACTo = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACTo == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-one child ids resolved.
      id = R.id.tvMiACVoucherValue;
      TextView tvMiACVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMiACVoucherValue == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The argument order must match the
      // constructor's parameter list, because many parameters share a type and a swapped pair
      // would still compile.
      return new FragmentMiacBinding((LinearLayout) rootView, btnAddons, btnMiACCondicionesGenerales,
          btnMiACCondicionesParticulares, btnMiACDescargarCapita, btnMiEVoucher, clCardContainer,
          clMivoucher, linearLayout, logoZennetoWhite, miacCargando, myacAddonsImg,
          myacAddonsTexto, myacAddonsTitle, myacCapitaMensaje, myacCapitaTitle,
          myacEvoucherMensaje, myacEvoucherTitle, myacGeneralesMensaje, myacGeneralesTitle,
          myacParticularesMensaje, myacParticularesTitle, renewAutomaticMessage,
          renewAutomaticMessageText, renewAutomaticText, toolbartransparente,
          tvMiACDatesExpiration, tvMiACDatesFrom, tvMiACFrom, tvMiACPax, tvMiACTo,
          tvMiACVoucherValue);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. It signals that the layout
    // does not match the views this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
