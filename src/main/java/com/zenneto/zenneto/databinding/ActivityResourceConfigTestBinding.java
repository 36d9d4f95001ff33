/*
 * Binds the views of the activity_resource_config_test layout to typed, non-null fields. Either
 * inflate overload inflates the layout, optionally adds the result to a parent, and hands it to
 * bind. bind looks up each required child by id and stops at the first one missing, reporting it
 * by resource name. A binding is only built once every lookup has succeeded, so each public field
 * always refers to a live view inside the same root.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACInputFiles;
import com.zenneto.zenneto.utiles.ACInputTags;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;

/**
 * Holds one reference per required view. Instances exist only through bind, because the
 * constructor is private.
 */
public final class ActivityResourceConfigTestBinding {
  /**
   * Same object as scrollView, since bind casts the root itself for both fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button AnalyticA;

  @NonNull
  public final Button AnalyticB;

  @NonNull
  public final Button AnalyticC;

  @NonNull
  public final Button AnalyticD;

  @NonNull
  public final Button AnalyticE;

  @NonNull
  public final Button AnalyticF;

  @NonNull
  public final LinearLayout LayoutAnalytics1;

  @NonNull
  public final LoadingButtonRC Telemed2;

  @NonNull
  public final LoadingButtonRC abrirCompose;

  @NonNull
  public final LoadingButtonRC abrirPdf;

  /**
   * Not looked up by id: it is the root view cast to NestedScrollView, so getRoot() and this field
   * return the same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ACTextInput editTextTest1;

  @NonNull
  public final ACInputFiles inputFile1;

  @NonNull
  public final ACInputTags inputFile2;

  @NonNull
  public final ACInputTags inputFile3;

  @NonNull
  public final Button testButtonValidate;

  @NonNull
  public final ACFormRC testForm;

  @NonNull
  public final LinearLayout testFrgcontainertest;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Only bind calls this, after it has checked every argument for null, so no field is ever null.
   */
  private ActivityResourceConfigTestBinding(@NonNull NestedScrollView rootView,
      @NonNull Button AnalyticA, @NonNull Button AnalyticB, @NonNull Button AnalyticC,
      @NonNull Button AnalyticD, @NonNull Button AnalyticE, @NonNull Button AnalyticF,
      @NonNull LinearLayout LayoutAnalytics1, @NonNull LoadingButtonRC Telemed2,
      @NonNull LoadingButtonRC abrirCompose, @NonNull LoadingButtonRC abrirPdf,
      @NonNull NestedScrollView scrollView, @NonNull ACTextInput editTextTest1,
      @NonNull ACInputFiles inputFile1, @NonNull ACInputTags inputFile2,
      @NonNull ACInputTags inputFile3, @NonNull Button testButtonValidate,
      @NonNull ACFormRC testForm, @NonNull LinearLayout testFrgcontainertest,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.AnalyticA = AnalyticA;
    this.AnalyticB = AnalyticB;
    this.AnalyticC = AnalyticC;
    this.AnalyticD = AnalyticD;
    this.AnalyticE = AnalyticE;
    this.AnalyticF = AnalyticF;
    this.LayoutAnalytics1 = LayoutAnalytics1;
    this.Telemed2 = Telemed2;
    this.abrirCompose = abrirCompose;
    this.abrirPdf = abrirPdf;
    this.scrollView = scrollView;
    this.editTextTest1 = editTextTest1;
    this.inputFile1 = inputFile1;
    this.inputFile2 = inputFile2;
    this.inputFile3 = inputFile3;
    this.testButtonValidate = testButtonValidate;
    this.testForm = testForm;
    this.testFrgcontainertest = testFrgcontainertest;
    this.toolbarTransparente = toolbarTransparente;
  }

  /**
   * Returns the inflated or passed-in root, which is what a caller sets as the activity's content
   * view.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout_* attributes on the root tag are dropped,
   * because no parent can build layout params for it, and nothing is attached.
   */
  @NonNull
  public static ActivityResourceConfigTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityResourceConfigTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when parent is given. The parent still lets the inflater build the
    // root's layout params, and inflate then returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_resource_config_test, parent, false);
    if (attachToParent) {
      // The view is added before binding, but bind does not depend on attachment, so either order
      // yields the same fields.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView. The lookups run in the order below,
   * and the first null ends the block.
   */
  @NonNull
  public static ActivityResourceConfigTestBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // A break skips the return at the block's end, so control only falls through to the throw
    // below when some lookup returned null.
    missingId: {
      id = R.id.AnalyticA;
      Button AnalyticA = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticA == null) {
        break missingId;
      }

      id = R.id.AnalyticB;
      Button AnalyticB = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticB == null) {
        break missingId;
      }

      id = R.id.AnalyticC;
      Button AnalyticC = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticC == null) {
        break missingId;
      }

      id = R.id.AnalyticD;
      Button AnalyticD = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticD == null) {
        break missingId;
      }

      id = R.id.AnalyticE;
      Button AnalyticE = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticE == null) {
        break missingId;
      }

      id = R.id.AnalyticF;
      Button AnalyticF = ViewBindings.findChildViewById(rootView, id);
      if (AnalyticF == null) {
        break missingId;
      }

      id = R.id.LayoutAnalytics1;
      LinearLayout LayoutAnalytics1 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutAnalytics1 == null) {
        break missingId;
      }

      id = R.id.Telemed2;
      LoadingButtonRC Telemed2 = ViewBindings.findChildViewById(rootView, id);
      if (Telemed2 == null) {
        break missingId;
      }

      id = R.id.abrirCompose;
      LoadingButtonRC abrirCompose = ViewBindings.findChildViewById(rootView, id);
      if (abrirCompose == null) {
        break missingId;
      }

      id = R.id.abrirPdf;
      LoadingButtonRC abrirPdf = ViewBindings.findChildViewById(rootView, id);
      if (abrirPdf == null) {
        break missingId;
      }

      // The root is cast here rather than searched for among its children. A root of any other
      // type throws ClassCastException before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.editTextTest1;
      ACTextInput editTextTest1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTest1 == null) {
        break missingId;
      }

      id = R.id.inputFile1;
      ACInputFiles inputFile1 = ViewBindings.findChildViewById(rootView, id);
      if (inputFile1 == null) {
        break missingId;
      }

      id = R.id.inputFile2;
      ACInputTags inputFile2 = ViewBindings.findChildViewById(rootView, id);
      if (inputFile2 == null) {
        break missingId;
      }

      id = R.id.inputFile3;
      ACInputTags inputFile3 = ViewBindings.findChildViewById(rootView, id);
      if (inputFile3 == null) {
        break missingId;
      }

      id = R.id.testButtonValidate;
      Button testButtonValidate = ViewBindings.findChildViewById(rootView, id);
      if (testButtonValidate == null) {
        break missingId;
      }

      id = R.id.testForm;
      ACFormRC testForm = ViewBindings.findChildViewById(rootView, id);
      if (testForm == null) {
        break missingId;
      }

      id = R.id.test_frgcontainertest;
      LinearLayout testFrgcontainertest = ViewBindings.findChildViewById(rootView, id);
      if (testFrgcontainertest == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // Reached only when all 18 child lookups are non-null. The root is passed twice, as rootView
      // and as scrollView.
      return new ActivityResourceConfigTestBinding((NestedScrollView) rootView, AnalyticA,
          AnalyticB, AnalyticC, AnalyticD, AnalyticE, AnalyticF, LayoutAnalytics1, Telemed2,
          abrirCompose, abrirPdf, scrollView, editTextTest1, inputFile1, inputFile2, inputFile3,
          testButtonValidate, testForm, testFrgcontainertest, toolbarTransparente);
    }
    // Turns the failed id into its full name. For example, if AnalyticC is absent, id still holds
    // R.id.AnalyticC. The message then ends in "<package>:id/AnalyticC", and no later view is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
