/*
 * Binds the fragment_loginportal layout into final fields under a ConstraintLayout root: two
 * TextViewLinkRC links, a LoadingButtonRC, an ACTextInput, an ACPasswordInput, an ACFormRC and an
 * ACToolbarTransparente. inflate hands the inflated view to bind. bind looks up all seven children
 * in a fixed order and returns a binding only if each one is found; otherwise it throws for the
 * first missing view.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACPasswordInput;
import com.zenneto.telemedsdk.utils.ACTextInput;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentLoginPortalBinding {
    public final ACTextInput emailInput;
    public final TextViewLinkRC forgotPasswordButton;
    public final TextViewLinkRC getCodeButton;
    public final ACFormRC loginForm;
    public final ACPasswordInput passwordInput;
    private final ConstraintLayout rootView;
    public final LoadingButtonRC signInButton;
    public final ACToolbarTransparente toolbarTransparente;

    /**
     * The parameter order differs from the field order: the two links, the sign-in button, the two
     * inputs, the form, then the toolbar. bind must pass its arguments in this order, because the
     * two TextViewLinkRC parameters share a type and a swap would still compile.
     */
    private FragmentLoginPortalBinding(ConstraintLayout root,
                                       TextViewLinkRC textViewLinkRC,
                                       TextViewLinkRC textViewLinkRC2,
                                       LoadingButtonRC loadingButtonRC,
                                       ACTextInput aCTextInput,
                                       ACPasswordInput aCPasswordInput,
                                       ACFormRC aCFormRC,
                                       ACToolbarTransparente aCToolbarTransparente) {
        this.rootView = root;
        this.forgotPasswordButton = textViewLinkRC;
        this.getCodeButton = textViewLinkRC2;
        this.signInButton = loadingButtonRC;
        this.emailInput = aCTextInput;
        this.passwordInput = aCPasswordInput;
        this.loginForm = aCFormRC;
        this.toolbarTransparente = aCToolbarTransparente;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    
    public static FragmentLoginPortalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added with addView only when attachToParent is true;
        // with a null parent that flag must be false, or addView throws.
        View root = inflater.inflate(R.layout.fragment_loginportal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    public static FragmentLoginPortalBinding bind(View view) {
        // id tracks the lookup in progress: each success moves it to the next ID, and any failure
        // leaves the nested ifs for the throw at the end with id still on the failed view. If the
        // password input is missing, the message names frgloginportal_etPassword, and the form and
        // toolbar are never looked up.
        int id = R.id.frgloginportal_btnforgotpassword;
        TextViewLinkRC forgotPasswordButton = (TextViewLinkRC) ViewBindings.findChildViewById(view, R.id.frgloginportal_btnforgotpassword);
        if (forgotPasswordButton != null) {
            id = R.id.frgloginportal_btngetCode;
            TextViewLinkRC getCodeButton = (TextViewLinkRC) ViewBindings.findChildViewById(view, R.id.frgloginportal_btngetCode);
            if (getCodeButton != null) {
                id = R.id.frgloginportal_btnsignin;
                LoadingButtonRC signInButton = (LoadingButtonRC) ViewBindings.findChildViewById(view, R.id.frgloginportal_btnsignin);
                if (signInButton != null) {
                    id = R.id.frgloginportal_etEmail;
                    ACTextInput emailInput = (ACTextInput) ViewBindings.findChildViewById(view, R.id.frgloginportal_etEmail);
                    if (emailInput != null) {
                        id = R.id.frgloginportal_etPassword;
                        ACPasswordInput passwordInput = (ACPasswordInput) ViewBindings.findChildViewById(view, R.id.frgloginportal_etPassword);
                        if (passwordInput != null) {
                            id = R.id.frgloginportal_form;
                            ACFormRC loginForm = (ACFormRC) ViewBindings.findChildViewById(view, R.id.frgloginportal_form);
                            if (loginForm != null) {
                                id = R.id.toolbartransparente;
                                ACToolbarTransparente toolbar = (ACToolbarTransparente) ViewBindings.findChildViewById(view, R.id.toolbartransparente);
                                if (toolbar != null) {
                                    // Only the root is cast here, after all seven children are
                                    // found, so the layout's top view must be a ConstraintLayout
                                    // or this line throws ClassCastException.
                                    return new FragmentLoginPortalBinding(
                                            (ConstraintLayout) view,
                                            forgotPasswordButton,
                                            getCodeButton,
                                            signInButton,
                                            emailInput,
                                            passwordInput,
                                            loginForm,
                                            toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
