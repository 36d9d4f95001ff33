/*
 * Binds the fragment_select_case_id layout, rooted in a ConstraintLayout, to eight typed
 * references: a LoadingButtonRC, a ProgressBar, a plain View, a RecyclerView, a toolbar and three
 * TextViewLinkRC texts. inflate builds the tree and delegates to bind. bind resolves each id in
 * order and constructs the binding only when all eight are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's name.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentSelectCaseIdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC btnAsistenciaAnr;

  @NonNull
  public final ProgressBar miacMiscasosLoading;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View miacMiscasosLoadingLayout;

  /**
   * Only the RecyclerView itself is bound. Nothing here sets its adapter or layout manager, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView miacMiscasosRecyclerview;

  @NonNull
  public final ACToolbarTransparente toolbartransparente;

  @NonNull
  public final TextViewLinkRC tvSelectCaseSubtitle;

  @NonNull
  public final TextViewLinkRC tvSelectCaseText1;

  @NonNull
  public final TextViewLinkRC tvSelectCaseText2;

  private FragmentSelectCaseIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC btnAsistenciaAnr, @NonNull ProgressBar miacMiscasosLoading,
      @NonNull View miacMiscasosLoadingLayout, @NonNull RecyclerView miacMiscasosRecyclerview,
      @NonNull ACToolbarTransparente toolbartransparente,
      @NonNull TextViewLinkRC tvSelectCaseSubtitle, @NonNull TextViewLinkRC tvSelectCaseText1,
      @NonNull TextViewLinkRC tvSelectCaseText2) {
    // Fields are assigned straight from bind's checked lookups. The constructor is private, so no
    // other path can leave a field null.
    this.rootView = rootView;
    this.btnAsistenciaAnr = btnAsistenciaAnr;
    this.miacMiscasosLoading = miacMiscasosLoading;
    this.miacMiscasosLoadingLayout = miacMiscasosLoadingLayout;
    this.miacMiscasosRecyclerview = miacMiscasosRecyclerview;
    this.toolbartransparente = toolbartransparente;
    this.tvSelectCaseSubtitle = tvSelectCaseSubtitle;
    this.tvSelectCaseText1 = tvSelectCaseText1;
    this.tvSelectCaseText2 = tvSelectCaseText2;
  }

  /**
   * Returns the root passed to bind, the same instance each time.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCaseIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_select_case_id, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and that has every listed id beneath that
   * root. The lookup does not match the root's own id.
   */
  @NonNull
  public static FragmentSelectCaseIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order, and the first one that is absent ends the search. For
      // example, if both btn_asistencia_anr and tv_select_case_text2 are missing, only
      // btn_asistencia_anr is reported.
      id = R.id.btn_asistencia_anr;
      LoadingButtonRC btnAsistenciaAnr = ViewBindings.findChildViewById(rootView, id);
      if (btnAsistenciaAnr == null) {
        break missingId;
      }

      id = R.id.miac_miscasos_loading;
      ProgressBar miacMiscasosLoading = ViewBindings.findChildViewById(rootView, id);
      if (miacMiscasosLoading == null) {
        break missingId;
      }

      id = R.id.miac_miscasos_loading_layout;
      View miacMiscasosLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (miacMiscasosLoadingLayout == null) {
        break missingId;
      }

      id = R.id.miac_miscasos_recyclerview;
      RecyclerView miacMiscasosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (miacMiscasosRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      id = R.id.tv_select_case_subtitle;
      TextViewLinkRC tvSelectCaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCaseSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_select_case_text1;
      TextViewLinkRC tvSelectCaseText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCaseText1 == null) {
        break missingId;
      }

      id = R.id.tv_select_case_text2;
      TextViewLinkRC tvSelectCaseText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCaseText2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after every lookup has passed, so a different root
      // type fails here with ClassCastException.
      return new FragmentSelectCaseIdBinding((ConstraintLayout) rootView, btnAsistenciaAnr,
          miacMiscasosLoading, miacMiscasosLoadingLayout, miacMiscasosRecyclerview,
          toolbartransparente, tvSelectCaseSubtitle, tvSelectCaseText1, tvSelectCaseText2);
    }
    // getResourceName maps the numeric id to its full name, package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
