/*
 * Binds the fragment_reintegro_update_account layout: two nested ACConstraintLayoutRC containers,
 * a form, a continue loading button, case number and date label-value pairs, a copy icon, a type
 * text, a status icon, a transparent toolbar and several plain layouts. inflate creates the view
 * tree and passes it to bind, which resolves fifteen children in a fixed order and only builds the
 * holder when all are present, so every public field is non-null. Callers reach the whole tree
 * through getRoot.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentReintegroUpdateAccountBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    /**
     * Found under item_reintegro_layout_reintegro, an id distinct from the one behind
     * reintegroLayoutCopy; both are searched below the root and both are required.
     */
    @NonNull
    public final ACConstraintLayoutRC reintegroLayout;

    @NonNull
    public final LoadingButtonRC continueButton;

    @NonNull
    public final ACFormRC accountForm;

    @NonNull
    public final LinearLayoutCompat layout540;

    @NonNull
    public final LinearLayout accountFormLayout;

    @NonNull
    public final TextViewLinkRC caseNumberLabel;

    @NonNull
    public final TextViewLinkRC caseNumberValue;

    @NonNull
    public final ImageView copyCaseButton;

    @NonNull
    public final TextViewLinkRC dateLabel;

    @NonNull
    public final TextViewLinkRC dateValue;

    @NonNull
    public final LinearLayout documentImageLayout;

    @NonNull
    public final TextViewLinkRC typeText;

    @NonNull
    public final ShapeableImageView statusIcon;

    @NonNull
    public final ACConstraintLayoutRC reintegroLayoutCopy;

    @NonNull
    public final ACToolbarTransparente toolbar;

    private FragmentReintegroUpdateAccountBinding(@NonNull ACConstraintLayoutRC rootView,
            @NonNull ACConstraintLayoutRC reintegroLayout,
            @NonNull LoadingButtonRC continueButton, @NonNull ACFormRC accountForm,
            @NonNull LinearLayoutCompat layout540, @NonNull LinearLayout accountFormLayout,
            @NonNull TextViewLinkRC caseNumberLabel, @NonNull TextViewLinkRC caseNumberValue,
            @NonNull ImageView copyCaseButton, @NonNull TextViewLinkRC dateLabel,
            @NonNull TextViewLinkRC dateValue, @NonNull LinearLayout documentImageLayout,
            @NonNull TextViewLinkRC typeText, @NonNull ShapeableImageView statusIcon,
            @NonNull ACConstraintLayoutRC reintegroLayoutCopy,
            @NonNull ACToolbarTransparente toolbar) {
        // Stores views that bind has already verified; the constructor is private, so instances
        // come only from bind after every lookup has succeeded.
        this.rootView = rootView;
        this.reintegroLayout = reintegroLayout;
        this.continueButton = continueButton;
        this.accountForm = accountForm;
        this.layout540 = layout540;
        this.accountFormLayout = accountFormLayout;
        this.caseNumberLabel = caseNumberLabel;
        this.caseNumberValue = caseNumberValue;
        this.copyCaseButton = copyCaseButton;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.documentImageLayout = documentImageLayout;
        this.typeText = typeText;
        this.statusIcon = statusIcon;
        this.reintegroLayoutCopy = reintegroLayoutCopy;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view passed to bind, which is the outer ACConstraintLayoutRC and not either of
     * the two looked-up containers.
     */
    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    /**
     * Inflation uses attachToRoot false so parent only contributes layout parameters; the explicit
     * addView then runs only on request and needs a non-null parent.
     */
    @NonNull
    public static FragmentReintegroUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reintegro_update_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReintegroUpdateAccountBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the break below leaves it pointing at the
        // first missing view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null; if reimbursement_account_form
            // is missing, the later twelve views are never searched and the message names that
            // form.
            id = R.id.item_reintegro_layout_reintegro;
            ACConstraintLayoutRC reintegroLayout = ViewBindings.findChildViewById(rootView, id);
            if (reintegroLayout == null) {
                break missingId;
            }

            id = R.id.reimbursement_account_btn_continue;
            LoadingButtonRC continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.reimbursement_account_form;
            ACFormRC accountForm = ViewBindings.findChildViewById(rootView, id);
            if (accountForm == null) {
                break missingId;
            }

            id = R.id.reimbursement_account_layout_540;
            LinearLayoutCompat layout540 = ViewBindings.findChildViewById(rootView, id);
            if (layout540 == null) {
                break missingId;
            }

            id = R.id.reimbursement_account_layout_form;
            LinearLayout accountFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountFormLayout == null) {
                break missingId;
            }

            id = R.id.reimbursement_casenumber_label;
            TextViewLinkRC caseNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (caseNumberLabel == null) {
                break missingId;
            }

            id = R.id.reimbursement_casenumber_value;
            TextViewLinkRC caseNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (caseNumberValue == null) {
                break missingId;
            }

            // copyCaseButton is a plain ImageView, not a text link like the neighbouring case
            // number views; a view of another class under this id triggers ClassCastException.
            id = R.id.reimbursement_copy_case;
            ImageView copyCaseButton = ViewBindings.findChildViewById(rootView, id);
            if (copyCaseButton == null) {
                break missingId;
            }

            id = R.id.reimbursement_date;
            TextViewLinkRC dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.reimbursement_date_value;
            TextViewLinkRC dateValue = ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            id = R.id.reimbursement_document_image_obligatorio;
            LinearLayout documentImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentImageLayout == null) {
                break missingId;
            }

            id = R.id.reimbursement_type;
            TextViewLinkRC typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.reintegro_estado_icono;
            ShapeableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // A second required container, looked up by reintegro_layout_reintegro; it is a
            // different id from the one behind reintegroLayout.
            id = R.id.reintegro_layout_reintegro;
            ACConstraintLayoutRC reintegroLayoutCopy = ViewBindings.findChildViewById(rootView, id);
            if (reintegroLayoutCopy == null) {
                break missingId;
            }

            // The toolbar here is found by toolbarTransparente2, not by the toolbar ids used by
            // the other bindings.
            id = R.id.toolbarTransparente2;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Each lookup is generically typed, so a view found under the right id but of another
            // class throws ClassCastException at its assignment; the cast of rootView here throws
            // the same way if the root is not an ACConstraintLayoutRC.
            return new FragmentReintegroUpdateAccountBinding((ACConstraintLayoutRC) rootView,
                    reintegroLayout, continueButton, accountForm, layout540,
                    accountFormLayout, caseNumberLabel, caseNumberValue, copyCaseButton, dateLabel,
                    dateValue, documentImageLayout, typeText, statusIcon, reintegroLayoutCopy,
                    toolbar);
        }
        // Only reached by a break; getResourceName expands the id into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
