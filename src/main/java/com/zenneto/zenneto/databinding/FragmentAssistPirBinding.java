/*
 * Binds the fragment_assist_pir layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required child below that root and hands all of them,
 * with the root, to a private constructor. Before each search, the child's ID is stored in one
 * shared local. If a lookup returns null, the code can leave the labelled block and build its
 * error message from that ID. The finished object only holds the references it was given, and
 * every field is fixed once it is constructed.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACInputFiles;
import com.zenneto.zenneto.utiles.ACInputTags;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACDateInput;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Seventeen public view fields match the seventeen IDs checked in bind, plus the private root.
 * None can be null in a constructed instance, because the constructor is reached only after every
 * lookup has succeeded.
 */
public final class FragmentAssistPirBinding {
  /**
   * This is the same object bind received, cast to ACConstraintLayoutRC. It is kept private and
   * exposed only through getRoot.
   */
  private final ACConstraintLayoutRC rootView;

  public final LoadingButtonRC assistmedicalPirBtncontinue;

  public final ACImageViewRC assistmedicalPirCodigoHelp;

  public final ACInputFiles assistmedicalPirComprobante;

  /**
   * The text input and its EditTextRCContainer are found through separate IDs, so the layout must
   * define both, whatever their nesting. The same holds for the vuelo pair further down.
   */
  public final ACTextInput assistmedicalPirDefinitivo;

  public final EditTextRCContainer assistmedicalPirDefinitivoContainer;

  public final ACTextInput assistmedicalPirDetalleDefinitivo;

  /**
   * The form view is bound like any other child here. Nothing in this class links it to the inputs
   * around it.
   */
  public final ACFormRC assistmedicalPirFormDefinitivo;

  public final TextViewLinkRC assistmedicalPirNota;

  public final LinearLayoutCompat assistmedicalPirNotaLayout;

  public final TextViewLinkRC assistmedicalPirSubtitle;

  public final ACInputTags assistmedicalPirTag;

  public final ACTextInput assistmedicalPirVuelo;

  public final EditTextRCContainer assistmedicalPirVueloContainer;

  public final ACImageViewRC assistmedicalPirVueloHelp;

  public final ACDateInput autogestionFirDate;

  public final ACTextInput autogestionPirTitular;

  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must match the argument order in bind's return statement. ACTextInput appears
   * four times and three other types twice each, so a swapped pair would still compile and bind
   * the wrong views.
   */
  private FragmentAssistPirBinding(ACConstraintLayoutRC rootView,
      LoadingButtonRC assistmedicalPirBtncontinue,
      ACImageViewRC assistmedicalPirCodigoHelp,
      ACInputFiles assistmedicalPirComprobante,
      ACTextInput assistmedicalPirDefinitivo,
      EditTextRCContainer assistmedicalPirDefinitivoContainer,
      ACTextInput assistmedicalPirDetalleDefinitivo,
      ACFormRC assistmedicalPirFormDefinitivo,
      TextViewLinkRC assistmedicalPirNota,
      LinearLayoutCompat assistmedicalPirNotaLayout,
      TextViewLinkRC assistmedicalPirSubtitle, ACInputTags assistmedicalPirTag,
      ACTextInput assistmedicalPirVuelo,
      EditTextRCContainer assistmedicalPirVueloContainer,
      ACImageViewRC assistmedicalPirVueloHelp, ACDateInput autogestionFirDate,
      ACTextInput autogestionPirTitular,
      ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.assistmedicalPirBtncontinue = assistmedicalPirBtncontinue;
    this.assistmedicalPirCodigoHelp = assistmedicalPirCodigoHelp;
    this.assistmedicalPirComprobante = assistmedicalPirComprobante;
    this.assistmedicalPirDefinitivo = assistmedicalPirDefinitivo;
    this.assistmedicalPirDefinitivoContainer = assistmedicalPirDefinitivoContainer;
    this.assistmedicalPirDetalleDefinitivo = assistmedicalPirDetalleDefinitivo;
    this.assistmedicalPirFormDefinitivo = assistmedicalPirFormDefinitivo;
    this.assistmedicalPirNota = assistmedicalPirNota;
    this.assistmedicalPirNotaLayout = assistmedicalPirNotaLayout;
    this.assistmedicalPirSubtitle = assistmedicalPirSubtitle;
    this.assistmedicalPirTag = assistmedicalPirTag;
    this.assistmedicalPirVuelo = assistmedicalPirVuelo;
    this.assistmedicalPirVueloContainer = assistmedicalPirVueloContainer;
    this.assistmedicalPirVueloHelp = assistmedicalPirVueloHelp;
    this.autogestionFirDate = autogestionFirDate;
    this.autogestionPirTitular = autogestionPirTitular;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  /**
   * Returns the top view of the bound tree, which is what gets attached or returned when this
   * layout is used as content.
   */
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters. If attaching is requested, it is done here with addView before bind runs. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  public static FragmentAssistPirBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assist_pir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached. If the inflated layout
    // lacks any required ID, bind throws, and by then the root may already be added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view. Each found view is also cast to its
   * field's type on assignment, so an ID that belongs to a different widget class fails with
   * ClassCastException instead.
   */
  public static FragmentAssistPirBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error path below. id still holds the ID that failed at that point.
    missingId: {
      id = R.id.assistmedical_pir_btncontinue;
      LoadingButtonRC assistmedicalPirBtncontinue = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirBtncontinue == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_codigo_help;
      ACImageViewRC assistmedicalPirCodigoHelp = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirCodigoHelp == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_comprobante;
      ACInputFiles assistmedicalPirComprobante = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirComprobante == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_definitivo;
      ACTextInput assistmedicalPirDefinitivo = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirDefinitivo == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_definitivo_container;
      EditTextRCContainer assistmedicalPirDefinitivoContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirDefinitivoContainer == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_detalle_definitivo;
      ACTextInput assistmedicalPirDetalleDefinitivo = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirDetalleDefinitivo == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_form_definitivo;
      ACFormRC assistmedicalPirFormDefinitivo = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirFormDefinitivo == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_nota;
      TextViewLinkRC assistmedicalPirNota = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirNota == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_nota_layout;
      LinearLayoutCompat assistmedicalPirNotaLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirNotaLayout == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_subtitle;
      TextViewLinkRC assistmedicalPirSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirSubtitle == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_tag;
      ACInputTags assistmedicalPirTag = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirTag == null) {
        break missingId;
      }

      // For example, if only this ID is absent, the eleven lookups above succeed and id is left at
      // R.id.assistmedical_pir_vuelo. The thrown message then ends with the full resource name of
      // that entry.
      id = R.id.assistmedical_pir_vuelo;
      ACTextInput assistmedicalPirVuelo = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirVuelo == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_vuelo_container;
      EditTextRCContainer assistmedicalPirVueloContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirVueloContainer == null) {
        break missingId;
      }

      id = R.id.assistmedical_pir_vuelo_help;
      ACImageViewRC assistmedicalPirVueloHelp = ViewBindings.findChildViewById(rootView, id);
      if (assistmedicalPirVueloHelp == null) {
        break missingId;
      }

      id = R.id.autogestion_fir_date;
      ACDateInput autogestionFirDate = ViewBindings.findChildViewById(rootView, id);
      if (autogestionFirDate == null) {
        break missingId;
      }

      id = R.id.autogestion_pir_titular;
      ACTextInput autogestionPirTitular = ViewBindings.findChildViewById(rootView, id);
      if (autogestionPirTitular == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast last, so a layout
      // whose top element is not an ACConstraintLayoutRC fails here with ClassCastException, after
      // every child was found.
      return new FragmentAssistPirBinding((ACConstraintLayoutRC) rootView, assistmedicalPirBtncontinue,
          assistmedicalPirCodigoHelp, assistmedicalPirComprobante, assistmedicalPirDefinitivo,
          assistmedicalPirDefinitivoContainer, assistmedicalPirDetalleDefinitivo,
          assistmedicalPirFormDefinitivo, assistmedicalPirNota, assistmedicalPirNotaLayout,
          assistmedicalPirSubtitle, assistmedicalPirTag, assistmedicalPirVuelo,
          assistmedicalPirVueloContainer, assistmedicalPirVueloHelp, autogestionFirDate,
          autogestionPirTitular, toolbarTransparente2);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message points at the layout entry rather than a number. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for any missing child, whichever one it is. The message is
    // the only way to tell which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
