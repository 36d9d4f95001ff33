/*
 * Binds the four required views of the fragment_assist_considerable_data layout to final fields on
 * a ConstraintLayout root: a radio button, a loading button, a subtitle and a transparent toolbar.
 * inflate creates the tree and passes its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind finds each view under the root in field order and throws when any is absent, so
 * a returned instance has every field set.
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
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACRadioButton;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentAssistConsiderableDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ACRadioButton checkbox;

  @NonNull
  public final LoadingButtonRC btnConfirmar;

  @NonNull
  public final TextViewLinkRC subtitle;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  private FragmentAssistConsiderableDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ACRadioButton checkbox, @NonNull LoadingButtonRC btnConfirmar,
      @NonNull TextViewLinkRC subtitle, @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.btnConfirmar = btnConfirmar;
    this.subtitle = subtitle;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistConsiderableDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_assist_considerable_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistConsiderableDataBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed. For
    // example, with assist_checkbox present but assist_form_btn_confirmar absent, the message
    // names assist_form_btn_confirmar and the later ids are never searched.
    missingId: {
      id = R.id.assist_checkbox;
      ACRadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.assist_form_btn_confirmar;
      LoadingButtonRC btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.assistfrom_subtitle;
      TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      return new FragmentAssistConsiderableDataBinding((ConstraintLayout) rootView, checkbox,
          btnConfirmar, subtitle, toolbarTransparente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
