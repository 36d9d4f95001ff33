/*
 * Exposes the views of the fragment_mihistorial layout as typed fields: a LinearLayout, two text
 * buttons and a transparent toolbar under an ACConstraintLayoutRC root. bind finds the four
 * children in order and builds the holder only when all exist, and inflate creates the tree and
 * delegates to bind.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentMihistorialBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextViewLinkRC assistancesButton;

    @NonNull
    public final TextViewLinkRC reimbursementsButton;

    @NonNull
    public final ACToolbarTransparente toolbar;

    private FragmentMihistorialBinding(@NonNull ACConstraintLayoutRC rootView,
            @NonNull LinearLayout layout, @NonNull TextViewLinkRC assistancesButton,
            @NonNull TextViewLinkRC reimbursementsButton,
            @NonNull ACToolbarTransparente toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.assistancesButton = assistancesButton;
        this.reimbursementsButton = reimbursementsButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    /**
     * attachToParent true calls addView on parent, so it requires a non-null parent; with false
     * the parent only shapes layout parameters.
     */
    @NonNull
    public static FragmentMihistorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mihistorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMihistorialBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that after a break it identifies the first missing
        // view.
        int id;
        missingId: {
            id = R.id.linearLayout2;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.mihistorial_btnAsistencias;
            TextViewLinkRC assistancesButton = ViewBindings.findChildViewById(rootView, id);
            if (assistancesButton == null) {
                break missingId;
            }

            id = R.id.mihistorial_btnReintegros;
            TextViewLinkRC reimbursementsButton = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementsButton == null) {
                break missingId;
            }

            // The toolbar id here is toolbartransparente in lowercase, a separate R field from the
            // toolbarTransparente id looked up in FragmentCapitaDownloadOkBinding.
            id = R.id.toolbartransparente;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Constructed only after all four lookups succeed; the root cast throws
            // ClassCastException if the root is not an ACConstraintLayoutRC.
            return new FragmentMihistorialBinding((ACConstraintLayoutRC) rootView, layout,
                    assistancesButton, reimbursementsButton, toolbar);
        }
        // The exception message carries the full resource name of the missing id, for example
        // naming mihistorial_btnReintegros when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
