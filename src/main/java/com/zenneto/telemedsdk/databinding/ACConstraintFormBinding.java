package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Represents the FormTransparent constraint layout
 */
public final class ACConstraintFormBinding
{
    //Reference to the root view
    private final ACConstraintLayoutRC rootView;

    //Variable to the form view
    public final ACFormRC form;

    //Variable to the scroll view
    public final ScrollView scrollView;

    //Variable to the toolbar transparent view
    public final ACToolbarTransparenteRC toolbar;

    //Variable to the text view link view
    public final TextViewLinkRC linkText;

    /**
     * Only bind() calls this, after all four children are found.
     */
    private ACConstraintFormBinding(ACConstraintLayoutRC rootView, ACFormRC form, ScrollView scrollView, ACToolbarTransparenteRC toolbar, TextViewLinkRC linkText)
    {
        this.rootView = rootView;
        this.form = form;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.linkText = linkText;
    }

    /**
     * Method is responsible for binding the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ACConstraintFormBinding bind(@NonNull View rootView)
    {
        // Lookups run in order: form, scroll view, toolbar, link. The exception names the first
        // one missing.
        int id = R.id.form;
        ACFormRC form = (ACFormRC)ViewBindings.findChildViewById(rootView, id);
        if (form != null)
        {
            id = R.id.form_scroll_view;
            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null)
            {
                // This transparent_toolbar id is also used by ACConstraintListBinding. Renaming it
                // affects both layouts.
                id = R.id.transparent_toolbar;
                // The toolbar must be an ACToolbarTransparenteRC, or the cast throws
                // ClassCastException.
                ACToolbarTransparenteRC toolBar = (ACToolbarTransparenteRC)ViewBindings.findChildViewById(rootView, id);
                if (toolBar != null)
                {
                    id = R.id.form_link_text;
                    TextViewLinkRC linkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                    if (linkText != null)
                    {
                        // The root must be an ACConstraintLayoutRC. This cast runs only after
                        // every child is found, so a missing child is reported before a wrong root
                        // type.
                        return new ACConstraintFormBinding((ACConstraintLayoutRC)rootView, form, scrollView, toolBar, linkText);
                    }
                }
            }
        }
        // This is reached only on a failed lookup; id is that view's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout, optionally attaches it to the parent and binds it
     * @param inflater inflater used for the layout
     * @param parent parent view group
     * @param attachToParent whether the inflated view is added to the parent
     * @return the binding
     */
    @NonNull
    public static ACConstraintFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ACConstraintFormBinding binding;
        // The layout is inflated detached so the parent's layout params apply, then attached only
        // on request.
        root = inflater.inflate(R.layout.ac_constraint_form, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failure still leaves the view in the parent.
        binding = bind(root);
        return binding;
    }

    /**
     * returns the root view
     * @return the root view
     */
    @NonNull
    public ACConstraintLayoutRC getRoot()
    {
        return this.rootView;
    }
}
