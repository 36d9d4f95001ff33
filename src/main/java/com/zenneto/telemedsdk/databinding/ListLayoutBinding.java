/*
 * Holds typed references to the views of a list screen: a progress bar, the list, a toolbar and
 * two links, under a constraint layout root. inflate creates the tree without attaching, adds it
 * to the parent only when asked, then calls bind. bind finds each required child by ID in order
 * and either returns a binding holding all five or throws naming the first ID that was absent.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ListLayoutBinding {
    private final ACConstraintLayoutRC rootView;

    public final ProgressBar progressBar;

    public final ListView listView;

    public final ACToolbarTransparenteRC toolbar;

    public final TextViewLinkRC firstLink;

    public final TextViewLinkRC secondLink;

    private ListLayoutBinding(ACConstraintLayoutRC rootView,
                              ProgressBar progressBar, ListView listView,
                              ACToolbarTransparenteRC toolbar,
                              TextViewLinkRC firstLink,
                              TextViewLinkRC secondLink) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.toolbar = toolbar;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with false makes inflate return the layout's own root; attaching by addView
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.listLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListLayoutBinding bind(View rootView) {
        int id;
        // Setting id before every lookup means a break leaves it pointing at the failed view;
        // because the progress bar is checked first, a root with no matching children reports the
        // progress bar ID.
        missingId:
        {
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = ViewIds.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) break missingId;

            id = ViewIds.toolbar;
            ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = ViewIds.listFirstLink;
            TextViewLinkRC firstLink = ViewBindings.findChildViewById(rootView, id);
            if (firstLink == null) break missingId;

            id = ViewIds.listSecondLink;
            TextViewLinkRC secondLink = ViewBindings.findChildViewById(rootView, id);
            if (secondLink == null) break missingId;

            // The root is cast to ACConstraintLayoutRC; a layout with a different root type fails
            // here with ClassCastException.
            return new ListLayoutBinding((ACConstraintLayoutRC) rootView, progressBar, listView,
                    toolbar, firstLink, secondLink);
        }
        // Only reached by a break from the block above; getResourceName converts id into its
        // readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }
}
