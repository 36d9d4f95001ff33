/*
 * Binds the loading-buttons layout, a custom constraint-layout root holding three loading buttons
 * and one link text view. inflate inflates the layout, optionally attaches it and calls bind. bind
 * resolves the four children one after another and gives up at the first absent one with a
 * NullPointerException naming its resource ID. A returned binding therefore always has every field
 * set. Callers must supply the parent and attach flag explicitly.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * SDK Viewbinding for the related layout
 */
public final class LoadingButtonsBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final LoadingButtonRC loadingButton1;
    @NonNull
    public final LoadingButtonRC loadingButton2;
    @NonNull
    public final LoadingButtonRC loadingButton3;
    @NonNull
    public final TextViewLinkRC textViewLink;

    private LoadingButtonsBinding(@NonNull ACConstraintLayoutRC rootView,
                                  @NonNull LoadingButtonRC loadingButton1, @NonNull LoadingButtonRC loadingButton2,
                                  @NonNull LoadingButtonRC loadingButton3, @NonNull TextViewLinkRC textViewLink) {
        this.rootView = rootView;
        this.loadingButton1 = loadingButton1;
        this.loadingButton2 = loadingButton2;
        this.loadingButton3 = loadingButton3;
        this.textViewLink = textViewLink;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent supplies layout params without attaching; if attachToParent is true, parent
        // must be non-null for the addView call.
        View root = inflater.inflate(LayoutIds.loadingButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingButtonsBinding bind(@NonNull View rootView) {

        // Records the ID currently being searched so the error path can report which child was
        // missing.
        int id;
        missingId:
        {
            // Order matters for the message: if loadingButton1 and loadingButton2 are both absent,
            // only loadingButton1 is named, because the first break ends the search.
            id = ViewIds.loadingButton1;
            LoadingButtonRC loadingButton1 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton1 == null) {
                break missingId;
            }

            id = ViewIds.loadingButton2;
            LoadingButtonRC loadingButton2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton2 == null) {
                break missingId;
            }

            id = ViewIds.loadingButton3;
            LoadingButtonRC loadingButton3 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton3 == null) {
                break missingId;
            }

            // The link's ID has its own prefixed constant, separate from the three button IDs
            // above.
            id = ViewIds.loadingButtonsTextViewLink;
            TextViewLinkRC textViewLink = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not an ACConstraintLayoutRC throws
            // ClassCastException only after every child has been found.
            return new LoadingButtonsBinding((ACConstraintLayoutRC) rootView, loadingButton1, loadingButton2,
                    loadingButton3, textViewLink);
        }
        // Only reachable through a break, so id always holds the failed lookup's value here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
