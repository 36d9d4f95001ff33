/*
 * Binds view_input_telefono, a LinearLayout holding a country input and a telephone input, each
 * with its own EditTextRCContainer. inflate builds the tree and bind resolves the four children in
 * order, returning the holder only when all exist. Otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.InputCountry;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;

public final class ViewInputTelefonoBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind and kept private; only the four child fields
   * are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputCountry countryInput;

  @NonNull
  public final EditTextRCContainer countryContainer;

  @NonNull
  public final ACTextInput telephoneInput;

  @NonNull
  public final EditTextRCContainer telephoneContainer;

  private ViewInputTelefonoBinding(@NonNull LinearLayout rootView,
      @NonNull InputCountry countryInput, @NonNull EditTextRCContainer countryContainer,
      @NonNull ACTextInput telephoneInput, @NonNull EditTextRCContainer telephoneContainer) {
    this.rootView = rootView;
    this.countryInput = countryInput;
    this.countryContainer = countryContainer;
    this.telephoneInput = telephoneInput;
    this.telephoneContainer = telephoneContainer;
  }

  @NonNull
  public static ViewInputTelefonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_input_telefono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTelefonoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Each input is looked up before its container, so a layout missing both
      // inputtelefono_country and inputtelefono_country_container reports only
      // inputtelefono_country.
      id = R.id.inputtelefono_country;
      InputCountry countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.inputtelefono_country_container;
      EditTextRCContainer countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.inputtelefono_telephone;
      ACTextInput telephoneInput = ViewBindings.findChildViewById(rootView, id);
      if (telephoneInput == null) {
        break missingId;
      }

      id = R.id.inputtelefono_telephone_container;
      EditTextRCContainer telephoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (telephoneContainer == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all four children are found.
      return new ViewInputTelefonoBinding((LinearLayout) rootView, countryInput, countryContainer,
          telephoneInput, telephoneContainer);
    }
    // id still holds the id that failed. For example, a missing telephone container gives a
    // message ending in id/inputtelefono_telephone_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
