/*
 * Binds the alert dialog layout to typed fields: a title, a message, an image, three text buttons
 * and three guidelines under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves all nine children
 * in a fixed order and builds an instance only when every one is found, so each public field is
 * non-null once constructed.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class DialogAlertBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLinkRC acceptButton;

    @NonNull
    public final TextViewLinkRC cancelButton;

    @NonNull
    public final TextViewLinkRC confirmButton;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextViewLinkRC messageText;

    @NonNull
    public final TextViewLinkRC titleText;

    /**
     * The guidelines draw nothing, yet bind still requires each one and fails if any is absent.
     */
    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineMiddle;

    @NonNull
    public final Guideline guidelineBottom;

    private DialogAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLinkRC acceptButton, @NonNull TextViewLinkRC cancelButton,
            @NonNull TextViewLinkRC confirmButton, @NonNull AppCompatImageView image,
            @NonNull TextViewLinkRC messageText, @NonNull TextViewLinkRC titleText,
            @NonNull Guideline guidelineTop, @NonNull Guideline guidelineMiddle,
            @NonNull Guideline guidelineBottom) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.image = image;
        this.messageText = messageText;
        this.titleText = titleText;
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout parameters, then attaches by
     * hand; when attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and never
     * matches rootView itself. A view found under the right id but of another class throws
     * ClassCastException at the assignment, since the generic result is cast to the local's
     * declared type.
     */
    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the first missing
            // id in this order; with the accept button present but no cancel button, the error
            // names dialog_btnCancel.
            id = R.id.dialog_btnAccept;
            TextViewLinkRC acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.dialog_btnCancel;
            TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_btnConfirm;
            TextViewLinkRC confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dialog_image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextViewLinkRC messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            // The root cast runs only after all children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new DialogAlertBinding((ConstraintLayout) rootView, acceptButton, cancelButton,
                    confirmButton, image, messageText, titleText, guidelineTop, guidelineMiddle,
                    guidelineBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
