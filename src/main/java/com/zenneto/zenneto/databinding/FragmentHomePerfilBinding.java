/*
 * Holds typed references to the views of the fragment_home_perfil layout, so callers skip repeated
 * findViewById lookups. Callers either call inflate, which creates the layout and can attach it to
 * a parent, or call bind on a root they already inflated; both paths end in bind. bind finds each
 * required child by ID and hands them, with the root, to the private constructor. The first child
 * it cannot find ends the lookup with a NullPointerException naming that ID, so a returned binding
 * always has every field set.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so one
 * binding reflects one inflation of the layout and is never partly filled.
 */
public final class FragmentHomePerfilBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ACConstraintLayoutRC, so the layout root must be of that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final ACImageViewRC buttonMenu;

  /**
   * Filled from the view with ID buttonlinearLayout, so the field name and the layout ID differ.
   * Renaming either one must keep the lookup in bind pointing at buttonlinearLayout.
   */
  @NonNull
  public final LinearLayout buttonListLayout;

  /**
   * Each of the four flechaDerechaCardView fields maps to the ID of the same name. No field ends
   * in 1, because bind looks up no such ID.
   */
  @NonNull
  public final ImageView flechaDerechaCardView;

  @NonNull
  public final ImageView flechaDerechaCardView0;

  @NonNull
  public final ImageView flechaDerechaCardView2;

  @NonNull
  public final ImageView flechaDerechaCardView3;

  /**
   * Looked up under frgHomePerfil_btnChangePass. Each underscored ID becomes a field name by
   * dropping the underscore and capitalising the next letter, and the same rule holds for every
   * underscored ID below.
   */
  @NonNull
  public final LoadingButtonRC frgHomePerfilBtnChangePass;

  @NonNull
  public final LoadingButtonRC frghomePerfilBtnEditarPerfil;

  @NonNull
  public final ScrollView homePerfilScrollView;

  @NonNull
  public final TextViewLinkRC homeperfilBtnCerrarCuenta;

  @NonNull
  public final TextViewLinkRC homeperfilBtnGrupoDeViaje;

  @NonNull
  public final TextViewLinkRC homeperfilBtnMisDatos;

  @NonNull
  public final TextViewLinkRC homeperfilBtnMisHistorial;

  @NonNull
  public final TextViewLinkRC homeperfilBtnRenovacionAutomatica;

  @NonNull
  public final CardView homeperfilCardGrupoViaje;

  @NonNull
  public final CardView homeperfilCardMiHistorial;

  @NonNull
  public final CardView homeperfilCardMisDatos;

  @NonNull
  public final CardView homeperfilCardRenovacion;

  @NonNull
  public final TextViewLinkRC homeperfilEditGroup;

  @NonNull
  public final TextViewLinkRC homeperfilEditPersonalData;

  /**
   * Typed as ShapeableImageView, so callers can use its Material shape API without casting.
   */
  @NonNull
  public final ShapeableImageView homeperfilFotoPerfil;

  @NonNull
  public final TextViewLinkRC homeperfilGestionSuscripcion;

  /**
   * The lookup result is cast to each field's declared type, including the custom types
   * LoadingButtonRC and TextViewLinkRC. The layout must declare these exact classes, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar homeperfilLoading;

  @NonNull
  public final TextViewLinkRC homeperfilShowHistorial;

  @NonNull
  public final TextViewLinkRC homeperfilTvNombrePerfil;

  @NonNull
  public final TextViewLinkRC homeperfilTvTitularPerfil;

  @NonNull
  public final TextViewLinkRC homeperfilTvVersion;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView perfilSurveyBtnClose;

  @NonNull
  public final ImageView perfilSurveyIcon;

  @NonNull
  public final ConstraintLayout perfilSurveyLayout;

  @NonNull
  public final TextViewLinkRC perfilSurveyTitle;

  /**
   * Like every field, this one is final and fixed for the binding's lifetime, so a re-inflated
   * view hierarchy needs a new binding.
   */
  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  @NonNull
  public final TextViewLinkRC tvProfileWebviewPolicies;

  /**
   * Takes the root and the 36 child views in the same order bind passes them. Many parameters
   * share a type, so swapping two of the same type, such as two TextViewLinkRC, compiles but wires
   * the wrong views.
   */
  private FragmentHomePerfilBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull ACImageViewRC buttonMenu, @NonNull LinearLayout buttonListLayout,
      @NonNull ImageView flechaDerechaCardView, @NonNull ImageView flechaDerechaCardView0,
      @NonNull ImageView flechaDerechaCardView2, @NonNull ImageView flechaDerechaCardView3,
      @NonNull LoadingButtonRC frgHomePerfilBtnChangePass,
      @NonNull LoadingButtonRC frghomePerfilBtnEditarPerfil,
      @NonNull ScrollView homePerfilScrollView, @NonNull TextViewLinkRC homeperfilBtnCerrarCuenta,
      @NonNull TextViewLinkRC homeperfilBtnGrupoDeViaje,
      @NonNull TextViewLinkRC homeperfilBtnMisDatos,
      @NonNull TextViewLinkRC homeperfilBtnMisHistorial,
      @NonNull TextViewLinkRC homeperfilBtnRenovacionAutomatica,
      @NonNull CardView homeperfilCardGrupoViaje, @NonNull CardView homeperfilCardMiHistorial,
      @NonNull CardView homeperfilCardMisDatos, @NonNull CardView homeperfilCardRenovacion,
      @NonNull TextViewLinkRC homeperfilEditGroup,
      @NonNull TextViewLinkRC homeperfilEditPersonalData,
      @NonNull ShapeableImageView homeperfilFotoPerfil,
      @NonNull TextViewLinkRC homeperfilGestionSuscripcion,
      @NonNull ProgressBar homeperfilLoading, @NonNull TextViewLinkRC homeperfilShowHistorial,
      @NonNull TextViewLinkRC homeperfilTvNombrePerfil,
      @NonNull TextViewLinkRC homeperfilTvTitularPerfil, @NonNull TextViewLinkRC homeperfilTvVersion,
      @NonNull ConstraintLayout innerConstraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView perfilSurveyBtnClose,
      @NonNull ImageView perfilSurveyIcon, @NonNull ConstraintLayout perfilSurveyLayout,
      @NonNull TextViewLinkRC perfilSurveyTitle,
      @NonNull ACToolbarTransparente toolbartransparente,
      @NonNull TextViewLinkRC tvProfileWebviewPolicies) {
    // These are plain assignments with no null checks. The non-null guarantee comes entirely from
    // bind, which rejects any missing view before calling here.
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.buttonListLayout = buttonListLayout;
    this.flechaDerechaCardView = flechaDerechaCardView;
    this.flechaDerechaCardView0 = flechaDerechaCardView0;
    this.flechaDerechaCardView2 = flechaDerechaCardView2;
    this.flechaDerechaCardView3 = flechaDerechaCardView3;
    this.frgHomePerfilBtnChangePass = frgHomePerfilBtnChangePass;
    this.frghomePerfilBtnEditarPerfil = frghomePerfilBtnEditarPerfil;
    this.homePerfilScrollView = homePerfilScrollView;
    this.homeperfilBtnCerrarCuenta = homeperfilBtnCerrarCuenta;
    this.homeperfilBtnGrupoDeViaje = homeperfilBtnGrupoDeViaje;
    this.homeperfilBtnMisDatos = homeperfilBtnMisDatos;
    this.homeperfilBtnMisHistorial = homeperfilBtnMisHistorial;
    this.homeperfilBtnRenovacionAutomatica = homeperfilBtnRenovacionAutomatica;
    this.homeperfilCardGrupoViaje = homeperfilCardGrupoViaje;
    this.homeperfilCardMiHistorial = homeperfilCardMiHistorial;
    this.homeperfilCardMisDatos = homeperfilCardMisDatos;
    this.homeperfilCardRenovacion = homeperfilCardRenovacion;
    this.homeperfilEditGroup = homeperfilEditGroup;
    this.homeperfilEditPersonalData = homeperfilEditPersonalData;
    this.homeperfilFotoPerfil = homeperfilFotoPerfil;
    this.homeperfilGestionSuscripcion = homeperfilGestionSuscripcion;
    this.homeperfilLoading = homeperfilLoading;
    this.homeperfilShowHistorial = homeperfilShowHistorial;
    this.homeperfilTvNombrePerfil = homeperfilTvNombrePerfil;
    this.homeperfilTvTitularPerfil = homeperfilTvTitularPerfil;
    this.homeperfilTvVersion = homeperfilTvVersion;
    this.innerConstraintLayout = innerConstraintLayout;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.perfilSurveyBtnClose = perfilSurveyBtnClose;
    this.perfilSurveyIcon = perfilSurveyIcon;
    this.perfilSurveyLayout = perfilSurveyLayout;
    this.perfilSurveyTitle = perfilSurveyTitle;
    this.toolbartransparente = toolbartransparente;
    this.tvProfileWebviewPolicies = tvProfileWebviewPolicies;
  }

  /**
   * Returns the exact view object bind received, typed as ACConstraintLayoutRC.
   */
  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_home_perfil and binds it. When attachToParent is true the parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentHomePerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true. Parent, if
    // given, only supplies layout parameters for the root, and the attach is done separately by
    // addView.
    View root = inflater.inflate(R.layout.fragment_home_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups only search beneath the root, so attaching does
    // not change what they find.
    return bind(root);
  }

  /**
   * Finds every required child by ID beneath rootView in a fixed order. It stops and throws at the
   * first one that is absent, so when several are missing only the first in this order is
   * reported.
   */
  @NonNull
  public static FragmentHomePerfilBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The labeled block is a single exit for every failed lookup. A break skips the constructor
    // call and falls through to the error code after the block, while full success returns from
    // inside it.
    missingId: {
      id = R.id.buttonMenu;
      // findChildViewById returns null when no view with that ID exists under rootView. Its
      // generic result is cast to the local's declared type at assignment.
      ACImageViewRC buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      // Example: if buttonMenu is found but this view is absent, id stays at
      // R.id.buttonlinearLayout. The exception then names buttonlinearLayout, not the field name
      // buttonListLayout.
      id = R.id.buttonlinearLayout;
      LinearLayout buttonListLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonListLayout == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView;
      ImageView flechaDerechaCardView = ViewBindings.findChildViewById(rootView, id);
      if (flechaDerechaCardView == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView0;
      ImageView flechaDerechaCardView0 = ViewBindings.findChildViewById(rootView, id);
      if (flechaDerechaCardView0 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView2;
      ImageView flechaDerechaCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (flechaDerechaCardView2 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView3;
      ImageView flechaDerechaCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (flechaDerechaCardView3 == null) {
        break missingId;
      }

      id = R.id.frgHomePerfil_btnChangePass;
      LoadingButtonRC frgHomePerfilBtnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (frgHomePerfilBtnChangePass == null) {
        break missingId;
      }

      id = R.id.frghomePerfil_btnEditarPerfil;
      LoadingButtonRC frghomePerfilBtnEditarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (frghomePerfilBtnEditarPerfil == null) {
        break missingId;
      }

      id = R.id.homePerfilScrollView;
      ScrollView homePerfilScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homePerfilScrollView == null) {
        break missingId;
      }

      id = R.id.homeperfil_btnCerrarCuenta;
      TextViewLinkRC homeperfilBtnCerrarCuenta = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilBtnCerrarCuenta == null) {
        break missingId;
      }

      id = R.id.homeperfil_btnGrupoDeViaje;
      TextViewLinkRC homeperfilBtnGrupoDeViaje = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilBtnGrupoDeViaje == null) {
        break missingId;
      }

      id = R.id.homeperfil_btnMisDatos;
      TextViewLinkRC homeperfilBtnMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilBtnMisDatos == null) {
        break missingId;
      }

      id = R.id.homeperfil_btnMisHistorial;
      TextViewLinkRC homeperfilBtnMisHistorial = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilBtnMisHistorial == null) {
        break missingId;
      }

      id = R.id.homeperfil_btnRenovacionAutomatica;
      TextViewLinkRC homeperfilBtnRenovacionAutomatica = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilBtnRenovacionAutomatica == null) {
        break missingId;
      }

      id = R.id.homeperfil_cardGrupoViaje;
      CardView homeperfilCardGrupoViaje = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilCardGrupoViaje == null) {
        break missingId;
      }

      id = R.id.homeperfil_cardMiHistorial;
      CardView homeperfilCardMiHistorial = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilCardMiHistorial == null) {
        break missingId;
      }

      id = R.id.homeperfil_cardMisDatos;
      CardView homeperfilCardMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilCardMisDatos == null) {
        break missingId;
      }

      id = R.id.homeperfil_cardRenovacion;
      CardView homeperfilCardRenovacion = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilCardRenovacion == null) {
        break missingId;
      }

      id = R.id.homeperfil_editGroup;
      TextViewLinkRC homeperfilEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilEditGroup == null) {
        break missingId;
      }

      id = R.id.homeperfil_editPersonalData;
      TextViewLinkRC homeperfilEditPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilEditPersonalData == null) {
        break missingId;
      }

      // The ID keeps the capital F in homeperfil_FotoPerfil. The resource name reported on failure
      // uses this exact spelling.
      id = R.id.homeperfil_FotoPerfil;
      ShapeableImageView homeperfilFotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilFotoPerfil == null) {
        break missingId;
      }

      id = R.id.homeperfil_gestionSuscripcion;
      TextViewLinkRC homeperfilGestionSuscripcion = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilGestionSuscripcion == null) {
        break missingId;
      }

      id = R.id.homeperfil_loading;
      ProgressBar homeperfilLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilLoading == null) {
        break missingId;
      }

      id = R.id.homeperfil_showHistorial;
      TextViewLinkRC homeperfilShowHistorial = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilShowHistorial == null) {
        break missingId;
      }

      id = R.id.homeperfil_tvNombrePerfil;
      TextViewLinkRC homeperfilTvNombrePerfil = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilTvNombrePerfil == null) {
        break missingId;
      }

      id = R.id.homeperfil_tvTitularPerfil;
      TextViewLinkRC homeperfilTvTitularPerfil = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilTvTitularPerfil == null) {
        break missingId;
      }

      id = R.id.homeperfil_tvVersion;
      TextViewLinkRC homeperfilTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (homeperfilTvVersion == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.perfil_survey_btn_close;
      ImageView perfilSurveyBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (perfilSurveyBtnClose == null) {
        break missingId;
      }

      id = R.id.perfil_survey_icon;
      ImageView perfilSurveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (perfilSurveyIcon == null) {
        break missingId;
      }

      id = R.id.perfil_survey_layout;
      ConstraintLayout perfilSurveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (perfilSurveyLayout == null) {
        break missingId;
      }

      id = R.id.perfil_survey_title;
      TextViewLinkRC perfilSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (perfilSurveyTitle == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      id = R.id.tv_profile_webview_policies;
      TextViewLinkRC tvProfileWebviewPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileWebviewPolicies == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast of rootView happens here, after the
      // searches, so a root of another type fails with ClassCastException instead of the
      // missing-view message.
      return new FragmentHomePerfilBinding((ACConstraintLayoutRC) rootView, buttonMenu,
          buttonListLayout, flechaDerechaCardView, flechaDerechaCardView0, flechaDerechaCardView2,
          flechaDerechaCardView3, frgHomePerfilBtnChangePass, frghomePerfilBtnEditarPerfil,
          homePerfilScrollView, homeperfilBtnCerrarCuenta, homeperfilBtnGrupoDeViaje,
          homeperfilBtnMisDatos, homeperfilBtnMisHistorial, homeperfilBtnRenovacionAutomatica,
          homeperfilCardGrupoViaje, homeperfilCardMiHistorial, homeperfilCardMisDatos,
          homeperfilCardRenovacion, homeperfilEditGroup, homeperfilEditPersonalData,
          homeperfilFotoPerfil, homeperfilGestionSuscripcion, homeperfilLoading,
          homeperfilShowHistorial, homeperfilTvNombrePerfil, homeperfilTvTitularPerfil,
          homeperfilTvVersion, innerConstraintLayout, linearLayout, linearLayout3,
          perfilSurveyBtnClose, perfilSurveyIcon, perfilSurveyLayout, perfilSurveyTitle,
          toolbartransparente, tvProfileWebviewPolicies);
    }
    // getResourceName gives a name in the form package:id/entry; a missing homeperfil_loading, for
    // example, yields a name ending in id/homeperfil_loading. This local shares the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a missing view fail at bind time with its
    // ID in the message, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
