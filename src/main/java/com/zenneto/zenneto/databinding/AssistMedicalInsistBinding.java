/*
 * Gives typed access to the views of the fragment_assist_medical_insist layout. A caller can use
 * inflate, which builds the layout and hands its root to bind, or can call bind on a root it
 * already has. bind looks up twelve views beneath that root in a fixed order. It builds the object
 * only when every lookup succeeds, so each public field is non-null once an instance exists. The
 * first view that cannot be found stops binding and is reported by resource name in a
 * NullPointerException.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class AssistMedicalInsistBinding {
  /**
   * The view passed to bind, cast to ACConstraintLayoutRC. Every other field was found beneath
   * this view, and the root itself is never matched by the lookups.
   */
  private final ACConstraintLayoutRC rootView;

  public final TextViewLinkRC assistInsistBtnCancel;

  public final TextViewLinkRC assistInsistBtnCreateAssist;

  public final TextViewLinkRC assistInsistBtnCreateAssist2;

  public final LoadingButtonRC assistInsistBtnTelemed;

  public final ACImageViewRC assistInsistIconTelemed;

  public final LinearLayout assistInsistLayoutTelemed;

  public final ProgressBar assistInsistLoading;

  public final View assistInsistLoadingLayout;

  public final TextViewLinkRC assistInsistMenssage;

  public final TextViewLinkRC assistInsistMenssage2;

  public final TextViewLinkRC assistInsistTitle;

  /**
   * Filled from the id toolbarTransparente2, not from an id spelled like this field, so search the
   * layout for that id when tracing it.
   */
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private AssistMedicalInsistBinding(ACConstraintLayoutRC rootView,
      TextViewLinkRC assistInsistBtnCancel, TextViewLinkRC assistInsistBtnCreateAssist,
      TextViewLinkRC assistInsistBtnCreateAssist2, LoadingButtonRC assistInsistBtnTelemed,
      ACImageViewRC assistInsistIconTelemed, LinearLayout assistInsistLayoutTelemed,
      ProgressBar assistInsistLoading, View assistInsistLoadingLayout,
      TextViewLinkRC assistInsistMenssage, TextViewLinkRC assistInsistMenssage2,
      TextViewLinkRC assistInsistTitle, ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.assistInsistBtnCancel = assistInsistBtnCancel;
    this.assistInsistBtnCreateAssist = assistInsistBtnCreateAssist;
    this.assistInsistBtnCreateAssist2 = assistInsistBtnCreateAssist2;
    this.assistInsistBtnTelemed = assistInsistBtnTelemed;
    this.assistInsistIconTelemed = assistInsistIconTelemed;
    this.assistInsistLayoutTelemed = assistInsistLayoutTelemed;
    this.assistInsistLoading = assistInsistLoading;
    this.assistInsistLoadingLayout = assistInsistLoadingLayout;
    this.assistInsistMenssage = assistInsistMenssage;
    this.assistInsistMenssage2 = assistInsistMenssage2;
    this.assistInsistTitle = assistInsistTitle;
    this.toolbarTransparente = toolbarTransparente;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters. The
   * root is then added by hand when attachToParent is true, and in that case a null parent makes
   * parent.addView throw a NullPointerException.
   */
  public static AssistMedicalInsistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assist_medical_insist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssistMedicalInsistBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be reported after the block.
    int id;
    // A labeled block: a failed lookup breaks out to the error path below with id still holding
    // the failing resource id, while a complete set returns from inside the block.
    missingId: {
      id = R.id.assistencia_insist_btn_cancel;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException on this assignment instead of yielding null.
      TextViewLinkRC assistInsistBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistBtnCancel == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both this view and assistencia_insist_title were
      // absent, only this id would appear in the exception.
      id = R.id.assistencia_insist_btn_create_assist;
      TextViewLinkRC assistInsistBtnCreateAssist = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistBtnCreateAssist == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_btn_create_assist2;
      TextViewLinkRC assistInsistBtnCreateAssist2 = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistBtnCreateAssist2 == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_btn_telemed;
      LoadingButtonRC assistInsistBtnTelemed = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistBtnTelemed == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_icon_telemed;
      ACImageViewRC assistInsistIconTelemed = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistIconTelemed == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_layout_telemed;
      LinearLayout assistInsistLayoutTelemed = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistLayoutTelemed == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_loading;
      ProgressBar assistInsistLoading = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistLoading == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_loading_layout;
      // Declared as a plain View, so this lookup accepts any widget type that carries this id and
      // cannot fail on the cast.
      View assistInsistLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistLoadingLayout == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_menssage;
      TextViewLinkRC assistInsistMenssage = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistMenssage == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_menssage2;
      TextViewLinkRC assistInsistMenssage2 = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistMenssage2 == null) {
        break missingId;
      }

      id = R.id.assistencia_insist_title;
      TextViewLinkRC assistInsistTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistInsistTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an ACConstraintLayoutRC.
      return new AssistMedicalInsistBinding((ACConstraintLayoutRC) rootView,
          assistInsistBtnCancel, assistInsistBtnCreateAssist, assistInsistBtnCreateAssist2,
          assistInsistBtnTelemed, assistInsistIconTelemed, assistInsistLayoutTelemed,
          assistInsistLoading, assistInsistLoadingLayout, assistInsistMenssage, assistInsistMenssage2,
          assistInsistTitle, toolbarTransparente);
    }
    // Reached only after a break, so id holds the first missing id. getResourceName turns it into
    // its package:type/name form, which ends in id/assistencia_insist_title when that view is the
    // one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
