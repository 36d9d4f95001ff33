/*
 * Binds the layout fragment_reintegro_encuesta: five choices (verybad, bad, regular, good,
 * verygood), each bound as a LinearLayout plus an ImageView, along with loading views, texts, a
 * send button and a toolbar. inflate creates the tree and passes it to bind. bind resolves
 * eighteen required descendants in an order that is alphabetical by id, and builds the holder only
 * when every one is present. The first absent id aborts binding with a NullPointerException naming
 * that resource, so callers never get a partly filled binding.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentReintegroEncuestaBinding {
  /**
   * Root of the tree: the same object bind received, cast to ACConstraintLayoutRC. It is distinct
   * from the layout field below.
   */
  @NonNull
  private final ACConstraintLayoutRC rootView;

  /**
   * Found below the root by the id named layout, so it is a child view, not the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Each choice has a container field, such as reimbursementSurveyBad, and a separate image field,
   * such as reimbursementSurveyImageBad. The two are bound independently, and either one missing
   * fails the whole bind.
   */
  @NonNull
  public final LinearLayout reimbursementSurveyBad;

  @NonNull
  public final LinearLayout reimbursementSurveyGood;

  @NonNull
  public final ImageView reimbursementSurveyImageBad;

  @NonNull
  public final ImageView reimbursementSurveyImageGood;

  @NonNull
  public final ImageView reimbursementSurveyImageRegular;

  @NonNull
  public final ImageView reimbursementSurveyImageVerybad;

  @NonNull
  public final ImageView reimbursementSurveyImageVerygood;

  @NonNull
  public final ProgressBar reimbursementSurveyLoading;

  /**
   * Declared as plain View, so whatever widget type the layout uses for this id is accepted; this
   * lookup can only fail when the id is absent.
   */
  @NonNull
  public final View reimbursementSurveyLoadingLayout;

  @NonNull
  public final TextViewLinkRC reimbursementSurveyMessage;

  @NonNull
  public final LinearLayout reimbursementSurveyRegular;

  @NonNull
  public final LoadingButtonRC reimbursementSurveySend;

  @NonNull
  public final TextViewLinkRC reimbursementSurveySubtitle;

  @NonNull
  public final LinearLayout reimbursementSurveyVerybad;

  @NonNull
  public final LinearLayout reimbursementSurveyVerygood;

  @NonNull
  public final TextViewLinkRC reimbursementSurveyVolver;

  /**
   * Bound from the id toolbarTransparente2, which differs in case and suffix from the
   * toolbartransparente id used by the other bindings in this package.
   */
  @NonNull
  public final ACToolbarTransparente toolbarTransparente2;

  /**
   * Called only from bind after all eighteen lookups succeed, so every public field is non-null.
   * Adding a view means adding a parameter here at the same position as in the call from bind.
   */
  private FragmentReintegroEncuestaBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull LinearLayoutCompat layout, @NonNull LinearLayout reimbursementSurveyBad,
      @NonNull LinearLayout reimbursementSurveyGood,
      @NonNull ImageView reimbursementSurveyImageBad,
      @NonNull ImageView reimbursementSurveyImageGood,
      @NonNull ImageView reimbursementSurveyImageRegular,
      @NonNull ImageView reimbursementSurveyImageVerybad,
      @NonNull ImageView reimbursementSurveyImageVerygood,
      @NonNull ProgressBar reimbursementSurveyLoading, @NonNull View reimbursementSurveyLoadingLayout,
      @NonNull TextViewLinkRC reimbursementSurveyMessage,
      @NonNull LinearLayout reimbursementSurveyRegular,
      @NonNull LoadingButtonRC reimbursementSurveySend,
      @NonNull TextViewLinkRC reimbursementSurveySubtitle,
      @NonNull LinearLayout reimbursementSurveyVerybad,
      @NonNull LinearLayout reimbursementSurveyVerygood,
      @NonNull TextViewLinkRC reimbursementSurveyVolver,
      @NonNull ACToolbarTransparente toolbarTransparente2) {
    this.rootView = rootView;
    this.layout = layout;
    this.reimbursementSurveyBad = reimbursementSurveyBad;
    this.reimbursementSurveyGood = reimbursementSurveyGood;
    this.reimbursementSurveyImageBad = reimbursementSurveyImageBad;
    this.reimbursementSurveyImageGood = reimbursementSurveyImageGood;
    this.reimbursementSurveyImageRegular = reimbursementSurveyImageRegular;
    this.reimbursementSurveyImageVerybad = reimbursementSurveyImageVerybad;
    this.reimbursementSurveyImageVerygood = reimbursementSurveyImageVerygood;
    this.reimbursementSurveyLoading = reimbursementSurveyLoading;
    this.reimbursementSurveyLoadingLayout = reimbursementSurveyLoadingLayout;
    this.reimbursementSurveyMessage = reimbursementSurveyMessage;
    this.reimbursementSurveyRegular = reimbursementSurveyRegular;
    this.reimbursementSurveySend = reimbursementSurveySend;
    this.reimbursementSurveySubtitle = reimbursementSurveySubtitle;
    this.reimbursementSurveyVerybad = reimbursementSurveyVerybad;
    this.reimbursementSurveyVerygood = reimbursementSurveyVerygood;
    this.reimbursementSurveyVolver = reimbursementSurveyVolver;
    this.toolbarTransparente2 = toolbarTransparente2;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReintegroEncuestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, and the root is attached
    // afterwards if asked. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_reintegro_encuesta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReintegroEncuestaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // First of the eighteen lookups. Because the lookups stop at the first miss, a layout
      // lacking several ids reports only the earliest in this sequence, so
      // reimbursement_survey_bad is reported before reimbursement_survey_good.
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_bad;
      LinearLayout reimbursementSurveyBad = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyBad == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_good;
      LinearLayout reimbursementSurveyGood = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyGood == null) {
        break missingId;
      }

      // Image lookups come after only the bad and good containers, so a missing
      // reimbursement_survey_image_bad is reported ahead of a missing reimbursement_survey_regular
      // container.
      id = R.id.reimbursement_survey_image_bad;
      ImageView reimbursementSurveyImageBad = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyImageBad == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_image_good;
      ImageView reimbursementSurveyImageGood = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyImageGood == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_image_regular;
      ImageView reimbursementSurveyImageRegular = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyImageRegular == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_image_verybad;
      ImageView reimbursementSurveyImageVerybad = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyImageVerybad == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_image_verygood;
      ImageView reimbursementSurveyImageVerygood = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyImageVerygood == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_loading;
      ProgressBar reimbursementSurveyLoading = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyLoading == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_loading_layout;
      View reimbursementSurveyLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyLoadingLayout == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_message;
      TextViewLinkRC reimbursementSurveyMessage = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyMessage == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_regular;
      LinearLayout reimbursementSurveyRegular = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyRegular == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_send;
      LoadingButtonRC reimbursementSurveySend = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveySend == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_subtitle;
      TextViewLinkRC reimbursementSurveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveySubtitle == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_verybad;
      LinearLayout reimbursementSurveyVerybad = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyVerybad == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_verygood;
      LinearLayout reimbursementSurveyVerygood = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyVerygood == null) {
        break missingId;
      }

      id = R.id.reimbursement_survey_volver;
      TextViewLinkRC reimbursementSurveyVolver = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementSurveyVolver == null) {
        break missingId;
      }

      id = R.id.toolbarTransparente2;
      ACToolbarTransparente toolbarTransparente2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransparente2 == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not an ACConstraintLayoutRC surfaces as
      // ClassCastException only after every child has been found.
      return new FragmentReintegroEncuestaBinding((ACConstraintLayoutRC) rootView, layout,
          reimbursementSurveyBad, reimbursementSurveyGood, reimbursementSurveyImageBad,
          reimbursementSurveyImageGood, reimbursementSurveyImageRegular,
          reimbursementSurveyImageVerybad, reimbursementSurveyImageVerygood,
          reimbursementSurveyLoading, reimbursementSurveyLoadingLayout, reimbursementSurveyMessage,
          reimbursementSurveyRegular, reimbursementSurveySend, reimbursementSurveySubtitle,
          reimbursementSurveyVerybad, reimbursementSurveyVerygood, reimbursementSurveyVolver,
          toolbarTransparente2);
    }
    // id still holds the id that was not found. For example, a missing send button yields a
    // message ending in id/reimbursement_survey_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
