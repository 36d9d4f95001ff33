/*
 * Binds the scroll-recycler layout, a custom constraint-layout root with a RelativeLayout,
 * RecyclerView, ScrollView, transparent toolbar, four link text views and two loading buttons.
 * inflate creates the tree, optionally attaches it, and passes the root to bind. bind casts the
 * root first and then looks up the ten children in a fixed order. It throws a NullPointerException
 * naming the first ID that returns null. A returned binding has all fields non-null, and
 * constraintLayout refers to the root itself.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * SDK Viewbinding for the related layout
 */
public final class ScrollRecyclerBinding {
    @NonNull
    private final ACConstraintLayoutRC rootView;

    /**
     * The root view itself, not a child found by ID; it is the same object that getRoot returns.
     */
    @NonNull
    public final ACConstraintLayoutRC constraintLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ACToolbarTransparenteRC toolbar;
    @NonNull
    public final TextViewLinkRC textViewLink1;
    @NonNull
    public final TextViewLinkRC textViewLink2;
    @NonNull
    public final TextViewLinkRC textViewLink3;
    @NonNull
    public final TextViewLinkRC textViewLink4;
    @NonNull
    public final LoadingButtonRC loadingButton1;
    @NonNull
    public final LoadingButtonRC loadingButton2;

    private ScrollRecyclerBinding(@NonNull ACConstraintLayoutRC rootView,
                                  @NonNull ACConstraintLayoutRC constraintLayout,
                                  @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
                                  @NonNull ScrollView scrollView, @NonNull ACToolbarTransparenteRC toolbar,
                                  @NonNull TextViewLinkRC textViewLink1, @NonNull TextViewLinkRC textViewLink2,
                                  @NonNull TextViewLinkRC textViewLink3, @NonNull TextViewLinkRC textViewLink4,
                                  @NonNull LoadingButtonRC loadingButton1,
                                  @NonNull LoadingButtonRC loadingButton2) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.textViewLink1 = textViewLink1;
        this.textViewLink2 = textViewLink2;
        this.textViewLink3 = textViewLink3;
        this.textViewLink4 = textViewLink4;
        this.loadingButton1 = loadingButton1;
        this.loadingButton2 = loadingButton2;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent supplies layout params only; attaching is done afterwards and then requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.scrollRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollRecyclerBinding bind(@NonNull View rootView) {

        // Tracks the ID of the current lookup so the error path can name the missing view.
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not an ACConstraintLayoutRC
            // throws ClassCastException before any missing-child check.
            ACConstraintLayoutRC constraintLayout = (ACConstraintLayoutRC) rootView;
            // ViewIds.relativeLayout and ViewIds.recyclerView are the same unprefixed constants
            // the scroll-list binding uses.
            id = ViewIds.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // From the scroll view onward, each ID carries this layout's own prefix.
            id = ViewIds.scrollRecyclerScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.scrollRecyclerToolbar;
            ACToolbarTransparenteRC toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The four links are resolved in order; if links 2 and 4 are both absent, the error
            // names only link 2, because the search stops there.
            id = ViewIds.scrollRecyclerTextViewLink1;
            TextViewLinkRC textViewLink1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink1 == null) {
                break missingId;
            }

            id = ViewIds.scrollRecyclerTextViewLink2;
            TextViewLinkRC textViewLink2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink2 == null) {
                break missingId;
            }

            id = ViewIds.scrollRecyclerTextViewLink3;
            TextViewLinkRC textViewLink3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink3 == null) {
                break missingId;
            }

            id = ViewIds.scrollRecyclerTextViewLink4;
            TextViewLinkRC textViewLink4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLink4 == null) {
                break missingId;
            }

            // Only two loading buttons are bound here, each under this layout's prefixed ID.
            id = ViewIds.scrollRecyclerLoadingButton1;
            LoadingButtonRC loadingButton1 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton1 == null) {
                break missingId;
            }

            id = ViewIds.scrollRecyclerLoadingButton2;
            LoadingButtonRC loadingButton2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton2 == null) {
                break missingId;
            }

            // The root is cast again here and passed alongside constraintLayout, so rootView and
            // constraintLayout hold the same view.
            return new ScrollRecyclerBinding((ACConstraintLayoutRC) rootView, constraintLayout, relativeLayout,
                    recyclerView, scrollView, toolbar, textViewLink1, textViewLink2, textViewLink3, textViewLink4,
                    loadingButton1, loadingButton2);
        }
        // Only a break reaches this point, so id holds the ID of the first view that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
