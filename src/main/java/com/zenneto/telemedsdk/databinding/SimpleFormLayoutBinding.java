/*
 * Holds typed references to the views of a smaller form screen: a loading button, an image, the
 * form, its scroll view and a single link, under a constraint layout root. inflate creates the
 * tree detached, adds it to the parent only on request, then passes it to bind. bind checks each
 * required child by ID in order and throws naming the first one absent; otherwise it returns an
 * immutable binding.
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

public final class SimpleFormLayoutBinding {
    private final ACConstraintLayoutRC rootView;

    public final LoadingButtonRC loadingButton;

    public final ACImageViewRC imageView;

    public final ACFormRC form;

    public final ScrollView scrollView;

    public final TextViewLinkRC link;

    private SimpleFormLayoutBinding(ACConstraintLayoutRC rootView,
                                    LoadingButtonRC loadingButton, ACImageViewRC imageView,
                                    ACFormRC form, ScrollView scrollView,
                                    TextViewLinkRC link) {
        this.rootView = rootView;
        this.loadingButton = loadingButton;
        this.imageView = imageView;
        this.form = form;
        this.scrollView = scrollView;
        this.link = link;
    }

    public static SimpleFormLayoutBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // With false, inflate returns the inflated root rather than the parent; the manual addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.simpleFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleFormLayoutBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so that breaking out carries the failing ID to the
        // error path below; the loading button is checked first and is reported when several views
        // are missing.
        missingId:
        {
            id = ViewIds.simpleFormLoadingButton;
            LoadingButtonRC loadingButton = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton == null) break missingId;

            // Shares the ViewIds.imageView ID with other layouts; the lookup only searches under
            // rootView, so that reuse does not interfere here.
            id = ViewIds.imageView;
            ACImageViewRC imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = ViewIds.simpleForm;
            ACFormRC form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) break missingId;

            id = ViewIds.simpleFormScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = ViewIds.simpleFormLink;
            TextViewLinkRC link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) break missingId;

            // The root must be an ACConstraintLayoutRC or this cast throws ClassCastException
            // instead of the missing-view error.
            return new SimpleFormLayoutBinding((ACConstraintLayoutRC) rootView, loadingButton,
                    imageView, form, scrollView, link);
        }
        // Converts the failing numeric ID to its resource name so the exception text identifies
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }
}
