/*
 * Holds typed references to the views of the fragment_home_tech layout, so callers can use them
 * without looking each one up. inflate builds the view tree from that layout and passes its top
 * view to bind. bind looks up every required child by resource id in a fixed order and, only when
 * all of them are found, builds the binding through the private constructor. The first lookup that
 * comes back empty ends the search, and the binding then fails with a NullPointerException that
 * names that resource. The top view must be a CoordinatorLayout, which getRoot returns, and every
 * field is final and set once at construction.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.zenneto.telemedsdk.utils.TextViewRC;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private. After a successful
 * bind every public field refers to a view inside the same tree as getRoot(), so all of them share
 * that tree's lifetime.
 */
public final class FragmentHomeTechBinding {
  /**
   * This is the layout's top view, stored as the CoordinatorLayout that bind casts its argument
   * to, and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * These six arrow fields are filled from ids spelled flechaDerechaCardView,
   * flechaDerechaCardView0 and so on through 4, so a search by field name will not find them in
   * the layout. Match them through the lookups in bind instead.
   */
  @NonNull
  public final ImageView arrowRightCardView;

  @NonNull
  public final ImageView arrowRightCardView0;

  @NonNull
  public final ImageView arrowRightCardView1;

  @NonNull
  public final ImageView arrowRightCardView2;

  @NonNull
  public final ImageView arrowRightCardView3;

  @NonNull
  public final ImageView arrowRightCardView4;

  /**
   * ACImageViewRC comes from the telemedsdk utils package. The view at frghome_header_logo must be
   * that class or a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ACImageViewRC headerLogo;

  /**
   * The scroll view comes from frghome_hsvTarjetas and the layout below it from
   * frghome_llTarjetas. The two are looked up separately, so bind does not check that one contains
   * the other.
   */
  @NonNull
  public final HorizontalScrollView tarjetasScroll;

  @NonNull
  public final LinearLayout tarjetasLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Text fields use two custom types, TextViewLinkRC here and TextViewRC for the card message and
   * title fields. Each field's type must match the class declared for its id in the layout,
   * because a mismatch surfaces as a ClassCastException in bind rather than as a null.
   */
  @NonNull
  public final TextViewLinkRC saludoSubtitle;

  @NonNull
  public final TextViewLinkRC saludoTitle;

  @NonNull
  public final TextViewLinkRC tips;

  @NonNull
  public final TextViewLinkRC asistEquipajeTexto;

  @NonNull
  public final TextViewLinkRC asistMedicaTexto;

  @NonNull
  public final TextViewLinkRC asistMedicaTitle;

  @NonNull
  public final TextViewLinkRC asistenciaGoHistorial;

  @NonNull
  public final TextViewLinkRC asistenciaTitle;

  @NonNull
  public final TextViewLinkRC assistEquipajeTitle;

  @NonNull
  public final TextViewLinkRC assistOtroTipoTexto;

  @NonNull
  public final TextViewLinkRC assistOtroTipoTitle;

  @NonNull
  public final TextViewLinkRC assistReintegroTexto;

  @NonNull
  public final TextViewLinkRC assistReintegroTitle;

  @NonNull
  public final TextViewLinkRC cantidadAsistencias;

  @NonNull
  public final TextViewLinkRC cantidadReintegros;

  /**
   * cardAddons and cardReintegro2 each come with separate message and title text fields. Those are
   * found from the root like every other field, not searched inside their card.
   */
  @NonNull
  public final CardView cardAddons;

  @NonNull
  public final TextViewRC cardAddonsMensaje;

  @NonNull
  public final TextViewRC cardAddonsTitulo;

  @NonNull
  public final CardView cardAsistencias;

  @NonNull
  public final CardView cardAssistEquipaje;

  @NonNull
  public final CardView cardAssistMed;

  @NonNull
  public final CardView cardAssistOtroTipo;

  @NonNull
  public final CardView cardNombreSocial;

  @NonNull
  public final CardView cardReintegro;

  @NonNull
  public final CardView cardReintegro2;

  @NonNull
  public final TextViewRC cardReintegro2Mensaje;

  @NonNull
  public final TextViewRC cardReintegro2Titulo;

  @NonNull
  public final CardView cardReintegrosEnCurso;

  /**
   * The email-editing fields hold an action text, a close control typed as a FrameLayout and their
   * LinearLayoutCompat container. bind requires all three to be present.
   */
  @NonNull
  public final TextViewLinkRC emailEditingBtnAction;

  @NonNull
  public final FrameLayout emailEditingBtnClose;

  @NonNull
  public final LinearLayoutCompat emailEditingLayout;

  @NonNull
  public final LinearLayoutCompat reintegroAddons;

  @NonNull
  public final TextViewLinkRC reintegrosGoHistorial;

  @NonNull
  public final TextViewLinkRC reintegrosTitle;

  @NonNull
  public final TextViewLinkRC socialGoPerfil;

  @NonNull
  public final TextViewLinkRC socialMessage;

  @NonNull
  public final TextViewLinkRC socialTitle;

  @NonNull
  public final ImageView surveyBtnClose;

  @NonNull
  public final ImageView surveyIcon;

  /**
   * surveyLayout is a ConstraintLayout, and the survey close button and icon are plain ImageViews.
   */
  @NonNull
  public final ConstraintLayout surveyLayout;

  @NonNull
  public final TextViewLinkRC surveyTitle;

  /**
   * These two status views are bound by ids with an item_mycase prefix, yet bind finds them from
   * this layout's root. They must therefore be reachable below that root, or every bind fails.
   */
  @NonNull
  public final TextView itemMycaseReintegrosStatus;

  @NonNull
  public final TextView itemMycaseStatus;

  /**
   * This field is bound to the generic id R.id.linearLayout. The lookup returns the first match
   * beneath the root, so another view with that id placed earlier in the tree would be picked
   * instead.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The constructor only stores its arguments and checks nothing itself. The non-null annotations
   * hold because bind calls it only after every lookup has succeeded.
   */
  private FragmentHomeTechBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView arrowRightCardView, @NonNull ImageView arrowRightCardView0,
      @NonNull ImageView arrowRightCardView1, @NonNull ImageView arrowRightCardView2,
      @NonNull ImageView arrowRightCardView3, @NonNull ImageView arrowRightCardView4,
      @NonNull ACImageViewRC headerLogo, @NonNull HorizontalScrollView tarjetasScroll,
      @NonNull LinearLayout tarjetasLayout, @NonNull ProgressBar progress,
      @NonNull TextViewLinkRC saludoSubtitle, @NonNull TextViewLinkRC saludoTitle,
      @NonNull TextViewLinkRC tips, @NonNull TextViewLinkRC asistEquipajeTexto,
      @NonNull TextViewLinkRC asistMedicaTexto, @NonNull TextViewLinkRC asistMedicaTitle,
      @NonNull TextViewLinkRC asistenciaGoHistorial, @NonNull TextViewLinkRC asistenciaTitle,
      @NonNull TextViewLinkRC assistEquipajeTitle, @NonNull TextViewLinkRC assistOtroTipoTexto,
      @NonNull TextViewLinkRC assistOtroTipoTitle, @NonNull TextViewLinkRC assistReintegroTexto,
      @NonNull TextViewLinkRC assistReintegroTitle, @NonNull TextViewLinkRC cantidadAsistencias,
      @NonNull TextViewLinkRC cantidadReintegros, @NonNull CardView cardAddons,
      @NonNull TextViewRC cardAddonsMensaje, @NonNull TextViewRC cardAddonsTitulo,
      @NonNull CardView cardAsistencias, @NonNull CardView cardAssistEquipaje,
      @NonNull CardView cardAssistMed, @NonNull CardView cardAssistOtroTipo,
      @NonNull CardView cardNombreSocial, @NonNull CardView cardReintegro,
      @NonNull CardView cardReintegro2, @NonNull TextViewRC cardReintegro2Mensaje,
      @NonNull TextViewRC cardReintegro2Titulo, @NonNull CardView cardReintegrosEnCurso,
      @NonNull TextViewLinkRC emailEditingBtnAction, @NonNull FrameLayout emailEditingBtnClose,
      @NonNull LinearLayoutCompat emailEditingLayout, @NonNull LinearLayoutCompat reintegroAddons,
      @NonNull TextViewLinkRC reintegrosGoHistorial, @NonNull TextViewLinkRC reintegrosTitle,
      @NonNull TextViewLinkRC socialGoPerfil, @NonNull TextViewLinkRC socialMessage,
      @NonNull TextViewLinkRC socialTitle, @NonNull ImageView surveyBtnClose,
      @NonNull ImageView surveyIcon, @NonNull ConstraintLayout surveyLayout,
      @NonNull TextViewLinkRC surveyTitle, @NonNull TextView itemMycaseReintegrosStatus,
      @NonNull TextView itemMycaseStatus, @NonNull LinearLayout linearLayout) {
    // The assignments follow the parameter order. Adding a view means adding a field, a parameter,
    // an assignment, a lookup in bind and an argument in the same position of bind's constructor
    // call. Many parameters share a type, so swapped arguments would still compile and silently
    // bind the wrong views.
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.arrowRightCardView = arrowRightCardView;
    this.arrowRightCardView0 = arrowRightCardView0;
    this.arrowRightCardView1 = arrowRightCardView1;
    this.arrowRightCardView2 = arrowRightCardView2;
    this.arrowRightCardView3 = arrowRightCardView3;
    this.arrowRightCardView4 = arrowRightCardView4;
    this.headerLogo = headerLogo;
    this.tarjetasScroll = tarjetasScroll;
    this.tarjetasLayout = tarjetasLayout;
    this.progress = progress;
    this.saludoSubtitle = saludoSubtitle;
    this.saludoTitle = saludoTitle;
    this.tips = tips;
    this.asistEquipajeTexto = asistEquipajeTexto;
    this.asistMedicaTexto = asistMedicaTexto;
    this.asistMedicaTitle = asistMedicaTitle;
    this.asistenciaGoHistorial = asistenciaGoHistorial;
    this.asistenciaTitle = asistenciaTitle;
    this.assistEquipajeTitle = assistEquipajeTitle;
    this.assistOtroTipoTexto = assistOtroTipoTexto;
    this.assistOtroTipoTitle = assistOtroTipoTitle;
    this.assistReintegroTexto = assistReintegroTexto;
    this.assistReintegroTitle = assistReintegroTitle;
    this.cantidadAsistencias = cantidadAsistencias;
    this.cantidadReintegros = cantidadReintegros;
    this.cardAddons = cardAddons;
    this.cardAddonsMensaje = cardAddonsMensaje;
    this.cardAddonsTitulo = cardAddonsTitulo;
    this.cardAsistencias = cardAsistencias;
    this.cardAssistEquipaje = cardAssistEquipaje;
    this.cardAssistMed = cardAssistMed;
    this.cardAssistOtroTipo = cardAssistOtroTipo;
    this.cardNombreSocial = cardNombreSocial;
    this.cardReintegro = cardReintegro;
    this.cardReintegro2 = cardReintegro2;
    this.cardReintegro2Mensaje = cardReintegro2Mensaje;
    this.cardReintegro2Titulo = cardReintegro2Titulo;
    this.cardReintegrosEnCurso = cardReintegrosEnCurso;
    this.emailEditingBtnAction = emailEditingBtnAction;
    this.emailEditingBtnClose = emailEditingBtnClose;
    this.emailEditingLayout = emailEditingLayout;
    this.reintegroAddons = reintegroAddons;
    this.reintegrosGoHistorial = reintegrosGoHistorial;
    this.reintegrosTitle = reintegrosTitle;
    this.socialGoPerfil = socialGoPerfil;
    this.socialMessage = socialMessage;
    this.socialTitle = socialTitle;
    this.surveyBtnClose = surveyBtnClose;
    this.surveyIcon = surveyIcon;
    this.surveyLayout = surveyLayout;
    this.surveyTitle = surveyTitle;
    this.itemMycaseReintegrosStatus = itemMycaseReintegrosStatus;
    this.itemMycaseStatus = itemMycaseStatus;
    this.linearLayout = linearLayout;
  }

  /**
   * getRoot returns the CoordinatorLayout itself, typed narrower than View, which is the same
   * object that was passed to bind.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When parent is null, the inflated top view gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static FragmentHomeTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. With true, LayoutInflater would
    // return parent instead of the layout's top view, and bind would then search and cast the
    // wrong view. Passing parent still lets the inflater build suitable layout params for the top
    // view.
    View root = inflater.inflate(R.layout.fragment_home_tech, parent, false);
    // Attaching happens by hand after inflation, so root remains the layout's own top view whether
    // or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // This can throw when the inflated layout lacks any required id. In that case the view may
    // already have been added to parent before the exception.
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout at the top of this layout, and every required id must
   * be found beneath it. On success a fully populated binding is returned; on any miss the call
   * throws and never returns null.
   */
  @NonNull
  public static FragmentHomeTechBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be used to build the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with a single
    // break. The success path returns from inside the block, so the code after it runs only when
    // some lookup failed.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView rather than rootView
      // itself. Each result is cast to the type of the variable it is assigned to.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run strictly in this order, and only the first missing id is reported. A layout
      // missing both collapsing_toolbar and frghome_progress would report collapsing_toolbar
      // alone.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The id here is spelled flechaDerechaCardView while the variable is arrowRightCardView. The
      // same holds for the five numbered ids that follow.
      id = R.id.flechaDerechaCardView;
      ImageView arrowRightCardView = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView0;
      ImageView arrowRightCardView0 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView0 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView1;
      ImageView arrowRightCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView1 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView2;
      ImageView arrowRightCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView2 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView3;
      ImageView arrowRightCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView3 == null) {
        break missingId;
      }

      id = R.id.flechaDerechaCardView4;
      ImageView arrowRightCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightCardView4 == null) {
        break missingId;
      }

      // A view found with the wrong class fails here with a ClassCastException, not through the
      // missing-id path, so the resource-name message is not produced.
      id = R.id.frghome_header_logo;
      ACImageViewRC headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.frghome_hsvTarjetas;
      HorizontalScrollView tarjetasScroll = ViewBindings.findChildViewById(rootView, id);
      if (tarjetasScroll == null) {
        break missingId;
      }

      id = R.id.frghome_llTarjetas;
      LinearLayout tarjetasLayout = ViewBindings.findChildViewById(rootView, id);
      if (tarjetasLayout == null) {
        break missingId;
      }

      // The progress bar is treated like every other view here: its absence fails the whole bind
      // even though it holds no data.
      id = R.id.frghome_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.frghome_tvSaludo_subtitle;
      TextViewLinkRC saludoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (saludoSubtitle == null) {
        break missingId;
      }

      id = R.id.frghome_tvSaludo_title;
      TextViewLinkRC saludoTitle = ViewBindings.findChildViewById(rootView, id);
      if (saludoTitle == null) {
        break missingId;
      }

      id = R.id.frghome_tvTips;
      TextViewLinkRC tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.home_asistEquipajeTexto;
      TextViewLinkRC asistEquipajeTexto = ViewBindings.findChildViewById(rootView, id);
      if (asistEquipajeTexto == null) {
        break missingId;
      }

      id = R.id.home_asistMedicaTexto;
      TextViewLinkRC asistMedicaTexto = ViewBindings.findChildViewById(rootView, id);
      if (asistMedicaTexto == null) {
        break missingId;
      }

      id = R.id.home_asistMedicaTitle;
      TextViewLinkRC asistMedicaTitle = ViewBindings.findChildViewById(rootView, id);
      if (asistMedicaTitle == null) {
        break missingId;
      }

      id = R.id.home_asistenciaGoHistorial;
      TextViewLinkRC asistenciaGoHistorial = ViewBindings.findChildViewById(rootView, id);
      if (asistenciaGoHistorial == null) {
        break missingId;
      }

      id = R.id.home_asistenciaTitle;
      TextViewLinkRC asistenciaTitle = ViewBindings.findChildViewById(rootView, id);
      if (asistenciaTitle == null) {
        break missingId;
      }

      id = R.id.home_assistEquipajeTitle;
      TextViewLinkRC assistEquipajeTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistEquipajeTitle == null) {
        break missingId;
      }

      id = R.id.home_assistOtroTipoTexto;
      TextViewLinkRC assistOtroTipoTexto = ViewBindings.findChildViewById(rootView, id);
      if (assistOtroTipoTexto == null) {
        break missingId;
      }

      id = R.id.home_assistOtroTipoTitle;
      TextViewLinkRC assistOtroTipoTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistOtroTipoTitle == null) {
        break missingId;
      }

      id = R.id.home_assistReintegroTexto;
      TextViewLinkRC assistReintegroTexto = ViewBindings.findChildViewById(rootView, id);
      if (assistReintegroTexto == null) {
        break missingId;
      }

      id = R.id.home_assistReintegroTitle;
      TextViewLinkRC assistReintegroTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistReintegroTitle == null) {
        break missingId;
      }

      id = R.id.home_cantidadAsistencias;
      TextViewLinkRC cantidadAsistencias = ViewBindings.findChildViewById(rootView, id);
      if (cantidadAsistencias == null) {
        break missingId;
      }

      id = R.id.home_cantidadReintegros;
      TextViewLinkRC cantidadReintegros = ViewBindings.findChildViewById(rootView, id);
      if (cantidadReintegros == null) {
        break missingId;
      }

      // From here the home_card lookups fill the card containers and their message and title
      // texts. Each is found independently from the root, so moving a text out of its card in the
      // layout does not break binding as long as the id remains somewhere beneath the root.
      id = R.id.home_cardAddons;
      CardView cardAddons = ViewBindings.findChildViewById(rootView, id);
      if (cardAddons == null) {
        break missingId;
      }

      id = R.id.home_cardAddons_mensaje;
      TextViewRC cardAddonsMensaje = ViewBindings.findChildViewById(rootView, id);
      if (cardAddonsMensaje == null) {
        break missingId;
      }

      id = R.id.home_cardAddons_titulo;
      TextViewRC cardAddonsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (cardAddonsTitulo == null) {
        break missingId;
      }

      id = R.id.home_cardAsistencias;
      CardView cardAsistencias = ViewBindings.findChildViewById(rootView, id);
      if (cardAsistencias == null) {
        break missingId;
      }

      id = R.id.home_cardAssistEquipaje;
      CardView cardAssistEquipaje = ViewBindings.findChildViewById(rootView, id);
      if (cardAssistEquipaje == null) {
        break missingId;
      }

      id = R.id.home_cardAssistMed;
      CardView cardAssistMed = ViewBindings.findChildViewById(rootView, id);
      if (cardAssistMed == null) {
        break missingId;
      }

      id = R.id.home_cardAssistOtroTipo;
      CardView cardAssistOtroTipo = ViewBindings.findChildViewById(rootView, id);
      if (cardAssistOtroTipo == null) {
        break missingId;
      }

      id = R.id.home_cardNombreSocial;
      CardView cardNombreSocial = ViewBindings.findChildViewById(rootView, id);
      if (cardNombreSocial == null) {
        break missingId;
      }

      id = R.id.home_cardReintegro;
      CardView cardReintegro = ViewBindings.findChildViewById(rootView, id);
      if (cardReintegro == null) {
        break missingId;
      }

      id = R.id.home_cardReintegro2;
      CardView cardReintegro2 = ViewBindings.findChildViewById(rootView, id);
      if (cardReintegro2 == null) {
        break missingId;
      }

      // The cardReintegro2 message and title are required separately from the card itself, so all
      // three ids must exist.
      id = R.id.home_cardReintegro2_mensaje;
      TextViewRC cardReintegro2Mensaje = ViewBindings.findChildViewById(rootView, id);
      if (cardReintegro2Mensaje == null) {
        break missingId;
      }

      id = R.id.home_cardReintegro2_titulo;
      TextViewRC cardReintegro2Titulo = ViewBindings.findChildViewById(rootView, id);
      if (cardReintegro2Titulo == null) {
        break missingId;
      }

      id = R.id.home_cardReintegrosEnCurso;
      CardView cardReintegrosEnCurso = ViewBindings.findChildViewById(rootView, id);
      if (cardReintegrosEnCurso == null) {
        break missingId;
      }

      // The three email-editing views use three different types: TextViewLinkRC, FrameLayout and
      // LinearLayoutCompat. Changing any of them in the layout requires the matching type change
      // here and in the field.
      id = R.id.home_email_editing_btn_action;
      TextViewLinkRC emailEditingBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (emailEditingBtnAction == null) {
        break missingId;
      }

      id = R.id.home_email_editing_btn_close;
      FrameLayout emailEditingBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (emailEditingBtnClose == null) {
        break missingId;
      }

      id = R.id.home_email_editing_layout;
      LinearLayoutCompat emailEditingLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditingLayout == null) {
        break missingId;
      }

      id = R.id.home_reintegro_addons;
      LinearLayoutCompat reintegroAddons = ViewBindings.findChildViewById(rootView, id);
      if (reintegroAddons == null) {
        break missingId;
      }

      id = R.id.home_reintegrosGoHistorial;
      TextViewLinkRC reintegrosGoHistorial = ViewBindings.findChildViewById(rootView, id);
      if (reintegrosGoHistorial == null) {
        break missingId;
      }

      id = R.id.home_reintegrosTitle;
      TextViewLinkRC reintegrosTitle = ViewBindings.findChildViewById(rootView, id);
      if (reintegrosTitle == null) {
        break missingId;
      }

      id = R.id.home_socialGoPerfil;
      TextViewLinkRC socialGoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (socialGoPerfil == null) {
        break missingId;
      }

      id = R.id.home_socialMessage;
      TextViewLinkRC socialMessage = ViewBindings.findChildViewById(rootView, id);
      if (socialMessage == null) {
        break missingId;
      }

      id = R.id.home_socialTitle;
      TextViewLinkRC socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      // The four survey lookups fill the close button, the icon, the ConstraintLayout container
      // and the title, in that order.
      id = R.id.home_survey_btn_close;
      ImageView surveyBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (surveyBtnClose == null) {
        break missingId;
      }

      id = R.id.home_survey_icon;
      ImageView surveyIcon = ViewBindings.findChildViewById(rootView, id);
      if (surveyIcon == null) {
        break missingId;
      }

      id = R.id.home_survey_layout;
      ConstraintLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayout == null) {
        break missingId;
      }

      id = R.id.home_survey_title;
      TextViewLinkRC surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // These two ids carry an item_mycase prefix but are still searched from this root, the same
      // as every other lookup.
      id = R.id.item_mycase_reintegros_status;
      TextView itemMycaseReintegrosStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemMycaseReintegrosStatus == null) {
        break missingId;
      }

      id = R.id.item_mycase_status;
      TextView itemMycaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemMycaseStatus == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the next statement means every required view was found.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups succeed. A root of any other
      // class throws a ClassCastException at this point, even when every child id is present. The
      // arguments must line up with the constructor's parameter order.
      return new FragmentHomeTechBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          arrowRightCardView, arrowRightCardView0, arrowRightCardView1, arrowRightCardView2,
          arrowRightCardView3, arrowRightCardView4, headerLogo, tarjetasScroll, tarjetasLayout,
          progress, saludoSubtitle, saludoTitle, tips, asistEquipajeTexto, asistMedicaTexto,
          asistMedicaTitle, asistenciaGoHistorial, asistenciaTitle, assistEquipajeTitle,
          assistOtroTipoTexto, assistOtroTipoTitle, assistReintegroTexto, assistReintegroTitle,
          cantidadAsistencias, cantidadReintegros, cardAddons, cardAddonsMensaje, cardAddonsTitulo,
          cardAsistencias, cardAssistEquipaje, cardAssistMed, cardAssistOtroTipo, cardNombreSocial,
          cardReintegro, cardReintegro2, cardReintegro2Mensaje, cardReintegro2Titulo,
          cardReintegrosEnCurso, emailEditingBtnAction, emailEditingBtnClose, emailEditingLayout,
          reintegroAddons, reintegrosGoHistorial, reintegrosTitle, socialGoPerfil, socialMessage,
          socialTitle, surveyBtnClose, surveyIcon, surveyLayout, surveyTitle,
          itemMycaseReintegrosStatus, itemMycaseStatus, linearLayout);
    }
    // This is reached only through a break, with id holding the failed lookup. getResourceName
    // turns it into a name of the form package:type/entry, for example one ending in
    // id/home_cardAddons, which is more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding. A caller that wants to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
