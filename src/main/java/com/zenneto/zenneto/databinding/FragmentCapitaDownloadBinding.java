/*
 * Binds the capita download layout to typed fields. inflate creates the view tree from
 * fragment_capita_download and passes it to bind, which finds ten required descendants by id and
 * only then builds the immutable holder. A view that already exists can be passed straight to
 * bind, and both paths end in the same checks. A missing view aborts with a NullPointerException
 * naming its resource, so a partly filled binding is never returned.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACOptionsInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentCapitaDownloadBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonRC capitaSendButton;

  @NonNull
  public final ACFormRC capitaForm;

  @NonNull
  public final ACDateInput capitaDateFrom;

  @NonNull
  public final ACOptionsInput capitaDestinationInput;

  @NonNull
  public final ACDateInput capitaDateTo;

  @NonNull
  public final ACTextInput capitaDocumentNumberInput;

  @NonNull
  public final ACOptionsInput capitaDocumentTypeInput;

  @NonNull
  public final ProgressBar capitaProgress;

  @NonNull
  public final TextViewLinkRC capitaSubtitle;

  @NonNull
  public final ACToolbarTransparente toolbarTransparente;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentCapitaDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonRC capitaSendButton, @NonNull ACFormRC capitaForm,
      @NonNull ACDateInput capitaDateFrom, @NonNull ACOptionsInput capitaDestinationInput,
      @NonNull ACDateInput capitaDateTo, @NonNull ACTextInput capitaDocumentNumberInput,
      @NonNull ACOptionsInput capitaDocumentTypeInput, @NonNull ProgressBar capitaProgress,
      @NonNull TextViewLinkRC capitaSubtitle,
      @NonNull ACToolbarTransparente toolbarTransparente) {
    this.rootView = rootView;
    this.capitaSendButton = capitaSendButton;
    this.capitaForm = capitaForm;
    this.capitaDateFrom = capitaDateFrom;
    this.capitaDestinationInput = capitaDestinationInput;
    this.capitaDateTo = capitaDateTo;
    this.capitaDocumentNumberInput = capitaDocumentNumberInput;
    this.capitaDocumentTypeInput = capitaDocumentTypeInput;
    this.capitaProgress = capitaProgress;
    this.capitaSubtitle = capitaSubtitle;
    this.toolbarTransparente = toolbarTransparente;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapitaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, while
    // parent still supplies layout params; the view is then attached by hand. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_capita_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapitaDownloadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both the send
      // button and the form are absent, only capita_btn_send appears in the message.
      id = R.id.capita_btn_send;
      LoadingButtonRC capitaSendButton = ViewBindings.findChildViewById(rootView, id);
      if (capitaSendButton == null) {
        break missingId;
      }

      id = R.id.capita_form;
      ACFormRC capitaForm = ViewBindings.findChildViewById(rootView, id);
      if (capitaForm == null) {
        break missingId;
      }

      // Field names differ from the id names here: capitaDateFrom comes from capita_input_desde
      // and capitaDateTo from capita_input_hasta, so search by id when editing the layout.
      id = R.id.capita_input_desde;
      ACDateInput capitaDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (capitaDateFrom == null) {
        break missingId;
      }

      id = R.id.capita_input_destino;
      ACOptionsInput capitaDestinationInput = ViewBindings.findChildViewById(rootView, id);
      if (capitaDestinationInput == null) {
        break missingId;
      }

      id = R.id.capita_input_hasta;
      ACDateInput capitaDateTo = ViewBindings.findChildViewById(rootView, id);
      if (capitaDateTo == null) {
        break missingId;
      }

      id = R.id.capita_input_nro_documento;
      ACTextInput capitaDocumentNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (capitaDocumentNumberInput == null) {
        break missingId;
      }

      id = R.id.capita_input_tipo_documento;
      ACOptionsInput capitaDocumentTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (capitaDocumentTypeInput == null) {
        break missingId;
      }

      id = R.id.capita_progress;
      ProgressBar capitaProgress = ViewBindings.findChildViewById(rootView, id);
      if (capitaProgress == null) {
        break missingId;
      }

      id = R.id.capita_subtitle;
      TextViewLinkRC capitaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (capitaSubtitle == null) {
        break missingId;
      }

      // The same toolbartransparente id is used by other bindings in this package; this lookup
      // only searches below this rootView, so they do not clash.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbarTransparente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with a missing-view error.
      return new FragmentCapitaDownloadBinding((ConstraintLayout) rootView, capitaSendButton,
          capitaForm, capitaDateFrom, capitaDestinationInput, capitaDateTo, capitaDocumentNumberInput,
          capitaDocumentTypeInput, capitaProgress, capitaSubtitle, toolbarTransparente);
    }
    // id still holds the last id tried, which is the one not found. getResourceName yields a
    // package-qualified name of the form package:id/capita_form, and that name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
