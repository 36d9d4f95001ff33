/*
 * Holds the root and four child views of a fragment_ondemand_primarycare tree. inflate builds the
 * tree and passes it to bind. bind checks the four ids one after another and constructs the
 * binding only when all are present; otherwise it throws NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;

public final class OndemandPrimaryCareBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView symptomsList;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView primaryCareText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  private OndemandPrimaryCareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView symptomsList, @NonNull ProgressBar loadingProgress,
      @NonNull TextView primaryCareText, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.symptomsList = symptomsList;
    this.loadingProgress = loadingProgress;
    this.primaryCareText = primaryCareText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OndemandPrimaryCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters. Attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ondemand_primarycare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OndemandPrimaryCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_symptoms;
      ListView symptomsList = ViewBindings.findChildViewById(rootView, id);
      if (symptomsList == null) {
        break missingId;
      }

      id = R.id.ondemand_pbLoadingSymptoms;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.ondemand_tv1primary;
      TextView primaryCareText = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareText == null) {
        break missingId;
      }

      // toolbartransparente is also looked up by the reimbursement-detail and cancellation-reason
      // bindings. Each lookup stays inside its own rootView, so the shared id does not clash.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OndemandPrimaryCareBinding((ConstraintLayout) rootView, symptomsList,
          loadingProgress, primaryCareText, toolbar);
    }
    // Reached only through a break, when id names the first view in lookup order that was not
    // found; later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
