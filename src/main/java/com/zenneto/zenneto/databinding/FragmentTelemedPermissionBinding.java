/*
 * Provides typed fields for the fragment_telemed_permission layout: title and description texts, a
 * photo, a start loading button, a cancel text button, a ScrollView and a transparent toolbar
 * under an ACConstraintLayoutRC root. inflate builds the tree and calls bind, and bind resolves
 * the seven children in order and constructs the holder only if all are present.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentTelemedPermissionBinding {
    /**
     * Private and returned by getRoot; it is the view given to bind, while every other field is a
     * descendant found by id.
     */
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final TextViewLinkRC cancelButton;

    @NonNull
    public final TextViewLinkRC descriptionText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final LoadingButtonRC startButton;

    @NonNull
    public final TextViewLinkRC titleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ACToolbarTransparente toolbar;

    private FragmentTelemedPermissionBinding(@NonNull ACConstraintLayoutRC rootView,
            @NonNull TextViewLinkRC cancelButton,
            @NonNull TextViewLinkRC descriptionText, @NonNull ImageView photoImage,
            @NonNull LoadingButtonRC startButton, @NonNull TextViewLinkRC titleText,
            @NonNull ScrollView scrollView, @NonNull ACToolbarTransparente toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.photoImage = photoImage;
        this.startButton = startButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the inflated root is added to parent, so parent must then be
     * non-null; with false, parent only informs the layout parameters.
     */
    @NonNull
    public static FragmentTelemedPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_telemed_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTelemedPermissionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves the id of the first missing view for
        // the error message.
        int id;
        missingId: {
            // findChildViewById searches below rootView and skips rootView itself; its generic
            // return is cast to each local's type, so a wrong view class under an id throws
            // ClassCastException rather than breaking out.
            id = R.id.dlgtelemed_cancelar;
            TextViewLinkRC cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dlgtelemed_descripcion;
            TextViewLinkRC descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.dlgtelemed_foto;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.dlgtelemed_iniciar;
            LoadingButtonRC startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.dlgtelemed_title;
            TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Uses the lowercase toolbartransparente id; reached only after the six earlier
            // lookups succeed.
            id = R.id.toolbartransparente;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not an
            // ACConstraintLayoutRC fails with ClassCastException and not with the missing-view
            // error.
            return new FragmentTelemedPermissionBinding((ACConstraintLayoutRC) rootView, cancelButton,
                    descriptionText, photoImage, startButton, titleText, scrollView, toolbar);
        }
        // If scrollView3 is the first id not found, the message reads Missing required view with
        // ID: followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
