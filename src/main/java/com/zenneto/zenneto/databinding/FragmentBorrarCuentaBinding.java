/*
 * Binds the fragment_borrar_cuenta layout: two LoadingButtonRC buttons, two TextViewLinkRC texts
 * and an ACToolbarTransparente under an ACConstraintLayoutRC root. inflate always goes through
 * bind. bind checks the five children in nesting order and constructs the binding only when every
 * one of them is present.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentBorrarCuentaBinding {
    public final LoadingButtonRC borrarCuentaBtnBorrar;
    public final LoadingButtonRC borrarCuentaBtnVolver;
    public final TextViewLinkRC borrarCuentaMessage;
    public final TextViewLinkRC borrarCuentaSubtitle;
    private final ACConstraintLayoutRC rootView;
    public final ACToolbarTransparente toolbarTransparente;

    private FragmentBorrarCuentaBinding(ACConstraintLayoutRC root,
                                        LoadingButtonRC loadingButtonRC,
                                        LoadingButtonRC loadingButtonRC2,
                                        TextViewLinkRC textViewLinkRC,
                                        TextViewLinkRC textViewLinkRC2,
                                        ACToolbarTransparente aCToolbarTransparente) {
        this.rootView = root;
        this.borrarCuentaBtnBorrar = loadingButtonRC;
        this.borrarCuentaBtnVolver = loadingButtonRC2;
        this.borrarCuentaMessage = textViewLinkRC;
        this.borrarCuentaSubtitle = textViewLinkRC2;
        this.toolbarTransparente = aCToolbarTransparente;
    }

    /**
     * Returns the inflated top view, the same view that was passed to bind.
     */
    public ACConstraintLayoutRC getRoot() {
        return this.rootView;
    }


    
    public static FragmentBorrarCuentaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added with addView afterwards, so
        // parent only supplies layout parameters; parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.fragment_borrar_cuenta, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }


    
    public static FragmentBorrarCuentaBinding bind(View view) {
        // id always holds the ID of the lookup that just ran. When a nested check fails, control
        // drops to the single throw at the end, and the message names that view. For example, if
        // btnVolver is missing, id is borrar_cuenta_btn_volver when the throw runs, and the later
        // views are never looked up.
        int id = R.id.borrar_cuenta_btn_borrar;
        LoadingButtonRC btnBorrar = (LoadingButtonRC) ViewBindings.findChildViewById(view, R.id.borrar_cuenta_btn_borrar);
        if (btnBorrar != null) {
            id = R.id.borrar_cuenta_btn_volver;
            LoadingButtonRC btnVolver = (LoadingButtonRC) ViewBindings.findChildViewById(view, R.id.borrar_cuenta_btn_volver);
            if (btnVolver != null) {
                id = R.id.borrar_cuenta_message;
                TextViewLinkRC message = (TextViewLinkRC) ViewBindings.findChildViewById(view, R.id.borrar_cuenta_message);
                if (message != null) {
                    id = R.id.borrar_cuenta_subtitle;
                    TextViewLinkRC subtitle = (TextViewLinkRC) ViewBindings.findChildViewById(view, R.id.borrar_cuenta_subtitle);
                    if (subtitle != null) {
                        id = R.id.toolbartransparente;
                        ACToolbarTransparente toolbar = (ACToolbarTransparente) ViewBindings.findChildViewById(view, R.id.toolbartransparente);
                        if (toolbar != null) {
                            // The root is cast only after all five children are found, so a root
                            // of the wrong type shows up as ClassCastException only in a layout
                            // that is otherwise complete.
                            return new FragmentBorrarCuentaBinding(
                                    (ACConstraintLayoutRC) view,
                                    btnBorrar,
                                    btnVolver,
                                    message,
                                    subtitle,
                                    toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
