/*
 * Binds the fragment_home_perfil_change_pass layout. inflate creates the tree and passes its root
 * to bind, which looks up twelve required children by ID. If all are found, it hands them with the
 * root to a private constructor. One local holds the ID currently being looked up, so a failed
 * lookup can exit the labelled block and report that ID. The binding stores only the view
 * references it was given.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACPasswordInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Twelve public fields, all non-null once constructed. Three are ACPasswordInput and six are
 * TextViewLinkRC, so same-typed views are told apart only by field name and the ID bind used.
 */
public final class FragmentHomePerfilChangePassBinding {
  /**
   * Unlike the ACConstraintLayoutRC roots elsewhere in this package, this root is a plain
   * ConstraintLayout. bind casts the inflated root to exactly this type.
   */
  private final ConstraintLayout rootView;

  public final LoadingButtonRC frgchangePassBtnConfirm;

  /**
   * The three password inputs share a type and differ only in the ID each was found by. Their
   * order in the constructor must line up with the order of arguments in bind.
   */
  public final ACPasswordInput frgchangePassEtActualPassword;

  public final ACPasswordInput frgchangePassEtPassword;

  public final ACPasswordInput frgchangePassEtPassword2;

  public final ACFormRC frgchangePassForm;

  public final TextViewLinkRC frgchangePassValidCoinciden;

  public final TextViewLinkRC frgchangePassValidEspecial;

  public final TextViewLinkRC frgchangePassValidLowercase;

  public final TextViewLinkRC frgchangePassValidMinlength;

  public final TextViewLinkRC frgchangePassValidNumber;

  public final TextViewLinkRC frgchangePassValidUppercase;

  public final ACToolbarTransparente toolbartransparente;

  /**
   * Private, so only bind creates instances, after checking each argument for null. Reordering two
   * same-typed parameters here without changing bind would still compile but bind the wrong views.
   */
  private FragmentHomePerfilChangePassBinding(ConstraintLayout rootView,
      LoadingButtonRC frgchangePassBtnConfirm,
      ACPasswordInput frgchangePassEtActualPassword,
      ACPasswordInput frgchangePassEtPassword,
      ACPasswordInput frgchangePassEtPassword2, ACFormRC frgchangePassForm,
      TextViewLinkRC frgchangePassValidCoinciden,
      TextViewLinkRC frgchangePassValidEspecial,
      TextViewLinkRC frgchangePassValidLowercase,
      TextViewLinkRC frgchangePassValidMinlength,
      TextViewLinkRC frgchangePassValidNumber,
      TextViewLinkRC frgchangePassValidUppercase,
      ACToolbarTransparente toolbartransparente) {
    this.rootView = rootView;
    this.frgchangePassBtnConfirm = frgchangePassBtnConfirm;
    this.frgchangePassEtActualPassword = frgchangePassEtActualPassword;
    this.frgchangePassEtPassword = frgchangePassEtPassword;
    this.frgchangePassEtPassword2 = frgchangePassEtPassword2;
    this.frgchangePassForm = frgchangePassForm;
    this.frgchangePassValidCoinciden = frgchangePassValidCoinciden;
    this.frgchangePassValidEspecial = frgchangePassValidEspecial;
    this.frgchangePassValidLowercase = frgchangePassValidLowercase;
    this.frgchangePassValidMinlength = frgchangePassValidMinlength;
    this.frgchangePassValidNumber = frgchangePassValidNumber;
    this.frgchangePassValidUppercase = frgchangePassValidUppercase;
    this.toolbartransparente = toolbartransparente;
  }

  /**
   * Returns the root that bind received. This is the view to use as content or to attach.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout parameters, then adds the
   * root manually if asked. A true flag with a null parent fails at addView, before bind runs.
   */
  public static FragmentHomePerfilChangePassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_perfil_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required ID not found below the root. A found view
   * of the wrong class fails with ClassCastException on assignment instead.
   */
  public static FragmentHomePerfilChangePassBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving this block by break skips construction, and id is still set for the message below.
    missingId: {
      id = R.id.frgchangePass_btnConfirm;
      LoadingButtonRC frgchangePassBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassBtnConfirm == null) {
        break missingId;
      }

      id = R.id.frgchangePass_etActualPassword;
      ACPasswordInput frgchangePassEtActualPassword = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassEtActualPassword == null) {
        break missingId;
      }

      id = R.id.frgchangePass_etPassword;
      ACPasswordInput frgchangePassEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassEtPassword == null) {
        break missingId;
      }

      id = R.id.frgchangePass_etPassword2;
      ACPasswordInput frgchangePassEtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassEtPassword2 == null) {
        break missingId;
      }

      id = R.id.frgchangePass_form;
      ACFormRC frgchangePassForm = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassForm == null) {
        break missingId;
      }

      // For example, if only this ID is missing, the five lookups above succeed, id stays at
      // R.id.frgchangePass_valid_coinciden, and the error names that entry.
      id = R.id.frgchangePass_valid_coinciden;
      TextViewLinkRC frgchangePassValidCoinciden = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidCoinciden == null) {
        break missingId;
      }

      id = R.id.frgchangePass_valid_especial;
      TextViewLinkRC frgchangePassValidEspecial = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidEspecial == null) {
        break missingId;
      }

      id = R.id.frgchangePass_valid_lowercase;
      TextViewLinkRC frgchangePassValidLowercase = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidLowercase == null) {
        break missingId;
      }

      id = R.id.frgchangePass_valid_minlength;
      TextViewLinkRC frgchangePassValidMinlength = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidMinlength == null) {
        break missingId;
      }

      id = R.id.frgchangePass_valid_number;
      TextViewLinkRC frgchangePassValidNumber = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidNumber == null) {
        break missingId;
      }

      id = R.id.frgchangePass_valid_uppercase;
      TextViewLinkRC frgchangePassValidUppercase = ViewBindings.findChildViewById(rootView, id);
      if (frgchangePassValidUppercase == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbartransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbartransparente == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed. The root is cast last, so a root of another
      // type throws ClassCastException even though every child was found.
      return new FragmentHomePerfilChangePassBinding((ConstraintLayout) rootView,
          frgchangePassBtnConfirm, frgchangePassEtActualPassword, frgchangePassEtPassword,
          frgchangePassEtPassword2, frgchangePassForm, frgchangePassValidCoinciden,
          frgchangePassValidEspecial, frgchangePassValidLowercase, frgchangePassValidMinlength,
          frgchangePassValidNumber, frgchangePassValidUppercase, toolbartransparente);
    }
    // Converts the failing numeric ID into its full resource name, of the form package:id/entry.
    // This throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
