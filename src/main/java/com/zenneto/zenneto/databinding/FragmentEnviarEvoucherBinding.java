/*
 * Binds the fragment_enviar_evoucher layout: the send button, the email input and its container,
 * two text views and the toolbar. inflate builds the layout and defers attaching, then calls bind.
 * bind looks up each child by id and builds the binding only when all of them exist. Otherwise it
 * throws with the name of the first missing id.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.EditTextRCContainer;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentEnviarEvoucherBinding {
    /**
     * Typed as ACConstraintLayoutRC, so bind needs the layout root to be that class or the cast
     * throws ClassCastException.
     */
    private final ACConstraintLayoutRC rootView;

    public final LoadingButtonRC btnEnviar;

    public final ACTextInput email;

    public final EditTextRCContainer emailContainer;

    public final TextViewLinkRC mensaje;

    public final TextViewLinkRC subtitle;

    public final ACToolbarTransparente toolbar;

    private FragmentEnviarEvoucherBinding(ACConstraintLayoutRC rootView,
            LoadingButtonRC btnEnviar,
            ACTextInput email,
            EditTextRCContainer emailContainer,
            TextViewLinkRC mensaje,
            TextViewLinkRC subtitle,
            ACToolbarTransparente toolbar) {
        this.rootView = rootView;
        this.btnEnviar = btnEnviar;
        this.email = email;
        this.emailContainer = emailContainer;
        this.mensaje = mensaje;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    public static FragmentEnviarEvoucherBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout root, not the parent, is what bind
        // receives. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_enviar_evoucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so only one missing id is ever
     * reported. id carries that id out of the labelled block.
     */
    public static FragmentEnviarEvoucherBinding bind(View rootView) {
        int id;
        // Each view is looked up in turn; the first one missing is reported below.
        missingId: {
            id = R.id.evoucher_btnEnviar;
            LoadingButtonRC btnEnviar = ViewBindings.findChildViewById(rootView, id);
            if (btnEnviar == null) {
                break missingId;
            }
            id = R.id.evoucher_email;
            ACTextInput email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }
            id = R.id.evoucher_email_container;
            EditTextRCContainer emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }
            id = R.id.evoucher_mensaje;
            TextViewLinkRC mensaje = ViewBindings.findChildViewById(rootView, id);
            if (mensaje == null) {
                break missingId;
            }
            id = R.id.evoucher_subtitle;
            TextViewLinkRC subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // Uses the same unprefixed toolbartransparente id as the assist form binding, so each
            // lookup depends only on the layout being bound.
            id = R.id.toolbartransparente;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentEnviarEvoucherBinding((ACConstraintLayoutRC) rootView, btnEnviar,
                    email, emailContainer, mensaje, subtitle, toolbar);
        }
        // For example, if the email container is absent, id is R.id.evoucher_email_container, and
        // the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
