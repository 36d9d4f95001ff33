/*
 * Holds typed references to the views of a form screen: a loading button, an image, the form
 * itself, its scroll view and three links, under a constraint layout root. inflate builds the tree
 * detached, optionally attaches it to the parent, and hands it to bind. bind resolves each child
 * by ID in a fixed order and stops at the first one absent. It then throws with that ID's resource
 * name; otherwise it returns a binding whose fields all refer to found views.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACFormRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FormLayoutBinding {
    private final ACConstraintLayoutRC rootView;

    public final LoadingButtonRC loadingButton;

    public final ACImageViewRC imageView;

    public final ACFormRC form;

    public final ScrollView scrollView;

    public final TextViewLinkRC firstLink;

    public final TextViewLinkRC secondLink;

    public final TextViewLinkRC thirdLink;

    private FormLayoutBinding(ACConstraintLayoutRC rootView,
                              LoadingButtonRC loadingButton,
                              ACImageViewRC imageView,
                              ACFormRC form,
                              ScrollView scrollView,
                              TextViewLinkRC firstLink,
                              TextViewLinkRC secondLink,
                              TextViewLinkRC thirdLink) {
        this.rootView = rootView;
        this.loadingButton = loadingButton;
        this.imageView = imageView;
        this.form = form;
        this.scrollView = scrollView;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.thirdLink = thirdLink;
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with false returns the inflated root itself; adding it afterwards keeps that
        // return value when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.formLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormLayoutBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming exactly the view that was not found; with the button and the scroll view both
        // absent, only the button's ID is reported.
        missingId:
        {
            id = ViewIds.formLoadingButton;
            LoadingButtonRC loadingButton = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton == null) break missingId;

            // This lookup uses the shared ViewIds.imageView ID that other layouts also use; the
            // search covers only the tree under rootView, so the same ID elsewhere does not
            // interfere.
            id = ViewIds.imageView;
            ACImageViewRC imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = ViewIds.form;
            ACFormRC form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) break missingId;

            id = ViewIds.formScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = ViewIds.formFirstLink;
            TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
            if (firstLink == null) break missingId;

            id = ViewIds.formSecondLink;
            TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
            if (secondLink == null) break missingId;

            id = ViewIds.formThirdLink;
            TextViewLinkRC thirdLink = ViewBindings.findChildViewById(rootView, id);
            if (thirdLink == null) break missingId;

            // The cast requires the layout's root to be an ACConstraintLayoutRC, otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            return new FormLayoutBinding((ACConstraintLayoutRC) rootView, loadingButton, imageView,
                    form, scrollView, firstLink, secondLink, thirdLink);
        }
        // Reached only through a break, so id is the ID that failed, converted to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }
}
