/*
 * Holds typed references to the root ConstraintLayout of fragment_create_anr_case and its eight
 * required children, including a form, date, text, location and options inputs. inflate creates
 * the tree detached, optionally adds it to the parent, and passes it to bind. bind looks up each
 * child by identifier and constructs the object only after all are found. Because every field is
 * final and set once, callers can read any field without null checks, but the references still
 * point only at the views of that one inflated tree.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACInputLocation;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class CreateAnrBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC createAnrButton;

  @NonNull
  public final ACFormRC createAnrForm;

  @NonNull
  public final ACDateInput inputDate;

  @NonNull
  public final ACTextInput inputDescription;

  @NonNull
  public final ACInputLocation inputLocation;

  @NonNull
  public final ACOptionsInput masksCasesOptions;

  @NonNull
  public final TextViewLinkRC createAnrSubtitle;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Here toolbarTransparente comes before createAnrSubtitle, the reverse of the field order; the
   * call in bind follows this parameter order, not the field order.
   */
  private CreateAnrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC createAnrButton, @NonNull ACFormRC createAnrForm,
      @NonNull ACDateInput inputDate, @NonNull ACTextInput inputDescription,
      @NonNull ACInputLocation inputLocation, @NonNull ACOptionsInput masksCasesOptions,
      @NonNull ACToolbarTransparente toolbarTransparente,
      @NonNull TextViewLinkRC createAnrSubtitle) {
    this.rootView = rootView;
    this.createAnrButton = createAnrButton;
    this.createAnrForm = createAnrForm;
    this.inputDate = inputDate;
    this.inputDescription = inputDescription;
    this.inputLocation = inputLocation;
    this.masksCasesOptions = masksCasesOptions;
    this.toolbarTransparente = toolbarTransparente;
    this.createAnrSubtitle = createAnrSubtitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CreateAnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent; attaching, when
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_create_anr_case, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAnrBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each identifier is stored in id before its lookup so the error path knows which one
      // failed; the first missing view in this order is the one reported.
      id = R.id.btn_create_anr;
      LoadingButtonRC createAnrButton = ViewBindings.findChildViewById(rootView, id);
      if (createAnrButton == null) {
        break missingId;
      }

      id = R.id.create_anr_form;
      ACFormRC createAnrForm = ViewBindings.findChildViewById(rootView, id);
      if (createAnrForm == null) {
        break missingId;
      }

      id = R.id.input_cuando;
      ACDateInput inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_descripcion;
      ACTextInput inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_donde;
      ACInputLocation inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.masks_cases_options;
      ACOptionsInput masksCasesOptions = ViewBindings.findChildViewById(rootView, id);
      if (masksCasesOptions == null) {
        break missingId;
      }

      // This layout's toolbar uses the identifier toolbartransparente, in lowercase, while other
      // bindings in this package look up toolbarTransparente2, so the two are not interchangeable.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      id = R.id.tv_create_anr_subtitle;
      TextViewLinkRC createAnrSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (createAnrSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other class throws ClassCastException
      // instead of producing a binding.
      return new CreateAnrBinding((ConstraintLayout) rootView, createAnrButton, createAnrForm,
          inputDate, inputDescription, inputLocation, masksCasesOptions, toolbarTransparente,
          createAnrSubtitle);
    }
    // Example: if input_donde is missing, the first four lookups pass, id holds the input_donde
    // identifier, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
