/*
 * Binds the fragment_reimbursements_list_expences layout. inflate creates the tree, and bind looks
 * up ten required children under the root, one ID at a time. Each ID is recorded in a shared local
 * before its search, so the first null result can break out of the labelled block and be reported
 * by name. When all ten are found, they are passed with the root to a private constructor, and the
 * object keeps only those references.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Mixes framework widgets such as LinearLayout, ImageView and RecyclerView with custom ones. Each
 * field's exact type is enforced by a cast when bind assigns the found view.
 */
public final class FragmentReimbursementsListExpencesBinding {
  private final ACConstraintLayoutRC rootView;

  public final TextViewLinkRC reimbursementBtnSalir;

  /**
   * Framework LinearLayout and ImageView are used here, while reimbursementExpences is
   * LinearLayoutCompat. LinearLayoutCompat is not a LinearLayout, so swapping the two in the
   * layout makes bind fail. Any ImageView subclass is accepted for the image field.
   */
  public final LinearLayout reimbursementDocumentImageObligatorio;

  public final ImageView reimbursementDocumentImageStep;

  public final LinearLayoutCompat reimbursementExpences;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under this ID fails the cast in bind, while
   * an AppCompatImageView under the ImageView field above would pass.
   */
  public final AppCompatImageView reimbursementExpencesAddButon;

  public final LoadingButtonRC reimbursementExpencesBtnContinue;

  /**
   * Only the view is bound here; no adapter or layout manager is set. The RecyclerView shows no
   * items until those are supplied by whoever uses this binding.
   */
  public final RecyclerView reimbursementExpencesRecyclerView;

  public final TextViewLinkRC reimbursementExpencesSubtitle;

  public final TextViewLinkRC textViewRC;

  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so instances exist only after bind has found every view. The TextViewLinkRC
   * parameters share a type, so their order must match bind's call exactly.
   */
  private FragmentReimbursementsListExpencesBinding(ACConstraintLayoutRC rootView,
      TextViewLinkRC reimbursementBtnSalir,
      LinearLayout reimbursementDocumentImageObligatorio,
      ImageView reimbursementDocumentImageStep,
      LinearLayoutCompat reimbursementExpences,
      AppCompatImageView reimbursementExpencesAddButon,
      LoadingButtonRC reimbursementExpencesBtnContinue,
      RecyclerView reimbursementExpencesRecyclerView,
      TextViewLinkRC reimbursementExpencesSubtitle,
      TextViewLinkRC textViewRC,
      ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.reimbursementBtnSalir = reimbursementBtnSalir;
    this.reimbursementDocumentImageObligatorio = reimbursementDocumentImageObligatorio;
    this.reimbursementDocumentImageStep = reimbursementDocumentImageStep;
    this.reimbursementExpences = reimbursementExpences;
    this.reimbursementExpencesAddButon = reimbursementExpencesAddButon;
    this.reimbursementExpencesBtnContinue = reimbursementExpencesBtnContinue;
    this.reimbursementExpencesRecyclerView = reimbursementExpencesRecyclerView;
    this.reimbursementExpencesSubtitle = reimbursementExpencesSubtitle;
    this.textViewRC = textViewRC;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters. It then calls addView
   * when asked, which needs a non-null parent.
   */
  public static FragmentReimbursementsListExpencesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reimbursements_list_expences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. A view of the wrong class under a
   * required ID causes ClassCastException on assignment instead.
   */
  public static FragmentReimbursementsListExpencesBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check lands after this block, with id still holding the ID whose lookup
    // came back null.
    missingId: {
      id = R.id.reimbursement_btn_salir;
      TextViewLinkRC reimbursementBtnSalir = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementBtnSalir == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_obligatorio;
      LinearLayout reimbursementDocumentImageObligatorio = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentImageObligatorio == null) {
        break missingId;
      }

      id = R.id.reimbursement_document_image_step;
      ImageView reimbursementDocumentImageStep = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementDocumentImageStep == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences;
      LinearLayoutCompat reimbursementExpences = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpences == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences_add_buton;
      AppCompatImageView reimbursementExpencesAddButon = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpencesAddButon == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences_btn_continue;
      LoadingButtonRC reimbursementExpencesBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpencesBtnContinue == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences_recyclerView;
      RecyclerView reimbursementExpencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpencesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reimbursement_expences_subtitle;
      TextViewLinkRC reimbursementExpencesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementExpencesSubtitle == null) {
        break missingId;
      }

      // For example, if this is the only missing ID, eight lookups succeed first, id is
      // R.id.textViewRC, and the message ends with that entry's full name.
      id = R.id.textViewRC;
      TextViewLinkRC textViewRC = ViewBindings.findChildViewById(rootView, id);
      if (textViewRC == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast to ACConstraintLayoutRC last,
      // so a root of another type fails here with ClassCastException.
      return new FragmentReimbursementsListExpencesBinding((ACConstraintLayoutRC) rootView,
          reimbursementBtnSalir, reimbursementDocumentImageObligatorio,
          reimbursementDocumentImageStep, reimbursementExpences, reimbursementExpencesAddButon,
          reimbursementExpencesBtnContinue, reimbursementExpencesRecyclerView,
          reimbursementExpencesSubtitle, textViewRC, toolbarTransparente2);
    }
    // The full name has the form package:id/entry. An ID unknown to the resources makes this call
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
