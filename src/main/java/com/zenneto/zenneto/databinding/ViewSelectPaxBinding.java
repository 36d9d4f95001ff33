/*
 * Binds the view_select_pax layout: a frame, an add-member icon, a profile image, a labels layout,
 * a more button and service, name and role texts under an ACConstraintLayoutRC root. inflate
 * creates the tree and delegates to bind, which resolves eight children by id and builds the
 * holder only when every one is found. rootLayout is not searched for like the others; it is taken
 * from the root view itself.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSelectPaxBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final ACConstraintLayoutRC rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView addMemberIcon;

    @NonNull
    public final ShapeableImageView profileImage;

    @NonNull
    public final LinearLayout labelsLayout;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextViewLinkRC serviceText;

    @NonNull
    public final TextViewLinkRC nameText;

    @NonNull
    public final TextViewLinkRC roleText;

    private ViewSelectPaxBinding(@NonNull ACConstraintLayoutRC rootView,
            @NonNull ACConstraintLayoutRC rootLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView addMemberIcon, @NonNull ShapeableImageView profileImage,
            @NonNull LinearLayout labelsLayout, @NonNull ImageView moreButton,
            @NonNull TextViewLinkRC serviceText, @NonNull TextViewLinkRC nameText,
            @NonNull TextViewLinkRC roleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.addMemberIcon = addMemberIcon;
        this.profileImage = profileImage;
        this.labelsLayout = labelsLayout;
        this.moreButton = moreButton;
        this.serviceText = serviceText;
        this.nameText = nameText;
        this.roleText = roleText;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then adds the root only when attachToParent is true,
     * which requires a non-null parent.
     */
    @NonNull
    public static ViewSelectPaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_select_pax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectPaxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not an ACConstraintLayoutRC
            // throws ClassCastException at once, even when children are missing.
            ACConstraintLayoutRC rootLayout = (ACConstraintLayoutRC) rootView;

            // id is set before each lookup so that a break out of the block leaves it on the first
            // missing view; with the frame found but homeperfil_icAddMember absent, the message
            // names that icon.
            id = R.id.homeperfil_frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.homeperfil_icAddMember;
            ImageView addMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (addMemberIcon == null) {
                break missingId;
            }

            // A view with this id of a class other than ShapeableImageView throws
            // ClassCastException at this assignment, since the lookup's generic result is cast to
            // the local's type.
            id = R.id.homeperfil_ivFotoPerfil;
            ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.homeperfil_layout_labels;
            LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelsLayout == null) {
                break missingId;
            }

            id = R.id.homeperfil_more_button;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.homeperfil_servicio;
            TextViewLinkRC serviceText = ViewBindings.findChildViewById(rootView, id);
            if (serviceText == null) {
                break missingId;
            }

            id = R.id.homeperfil_tvNombrePerfil;
            TextViewLinkRC nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.homeperfil_tvRol;
            TextViewLinkRC roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            // rootView is passed twice, once cast as the root and once as rootLayout, so getRoot
            // and rootLayout refer to the same view.
            return new ViewSelectPaxBinding((ACConstraintLayoutRC) rootView, rootLayout,
                    frameLayout, addMemberIcon, profileImage, labelsLayout, moreButton,
                    serviceText, nameText, roleText);
        }
        // Only reached through a break; getResourceName gives the full resource name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
