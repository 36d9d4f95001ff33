/*
 * Binds the scroll-list layout, whose ConstraintLayout root holds nested layouts, a RecyclerView,
 * a ScrollView, a transparent toolbar, four text views and three loading buttons. inflate builds
 * the tree, optionally attaches it, and passes the root to bind. bind walks a fixed sequence of
 * fifteen ID lookups, one for each field except the root and constraintLayout, which are the root
 * itself. The first lookup that returns null stops the walk, and bind throws a
 * NullPointerException naming that ID. A returned binding therefore has every field non-null, with
 * the root reachable through both getRoot and constraintLayout.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.ToolbarTransparente;

/**
 * SDK Viewbinding for the related layout
 */
public final class ScrollListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * The same object as the root, not a separately found child, so layout changes through it
     * affect the whole screen.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ToolbarTransparente toolbar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LoadingButtonRC loadingButton1;
    @NonNull
    public final LoadingButtonRC loadingButton2;
    @NonNull
    public final LoadingButtonRC loadingButton3;

    /**
     * Receives the root twice, once as rootView and again as constraintLayout, with no lookup for
     * the second.
     */
    private ScrollListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout1,
                              @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout,
                              @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
                              @NonNull ScrollView scrollView, @NonNull LinearLayout linearLayout3,
                              @NonNull ToolbarTransparente toolbar, @NonNull TextView textView1,
                              @NonNull TextView textView2, @NonNull TextView textView3,
                              @NonNull TextView textView4, @NonNull LinearLayout linearLayout4,
                              @NonNull LoadingButtonRC loadingButton1, @NonNull LoadingButtonRC loadingButton2,
                              @NonNull LoadingButtonRC loadingButton3) {
        this.rootView = rootView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.linearLayout3 = linearLayout3;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.linearLayout4 = linearLayout4;
        this.loadingButton1 = loadingButton1;
        this.loadingButton2 = loadingButton2;
        this.loadingButton3 = loadingButton3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent gives the root its layout params without attaching it; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.scrollList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollListBinding bind(@NonNull View rootView) {

        // Updated before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        int id;
        missingId:
        {
            // The lookup order decides which ID the error reports: only the first missing view in
            // this sequence is named.
            id = ViewIds.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = ViewIds.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // The root is cast before any further lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even if the children after it are
            // missing.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            // The relative layout and recycler view use ViewIds.relativeLayout and
            // ViewIds.recyclerView, the same constants the scroll-recycler binding uses, so both
            // layouts must declare those IDs.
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

            // The scroll view and toolbar use IDs prefixed for this layout, unlike the shared
            // relative-layout and recycler IDs above.
            id = ViewIds.scrollListScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = ViewIds.scrollListToolbar;
            ToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The four text views are looked up in sequence; if textView1 and textView3 are both
            // missing, the exception names only textView1's resource.
            id = ViewIds.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ViewIds.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ViewIds.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ViewIds.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ViewIds.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            // The three loading buttons use IDs prefixed with scrollList, kept apart from the
            // unprefixed loadingButton1 to loadingButton3 IDs that the loading-buttons binding
            // uses.
            id = ViewIds.scrollListLoadingButton1;
            LoadingButtonRC loadingButton1 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton1 == null) {
                break missingId;
            }

            id = ViewIds.scrollListLoadingButton2;
            LoadingButtonRC loadingButton2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton2 == null) {
                break missingId;
            }

            id = ViewIds.scrollListLoadingButton3;
            LoadingButtonRC loadingButton3 = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton3 == null) {
                break missingId;
            }

            // The already-cast root is passed as both rootView and constraintLayout, so no second
            // cast is needed here.
            return new ScrollListBinding(constraintLayout, linearLayout1, linearLayout2, constraintLayout,
                    relativeLayout, recyclerView, scrollView, linearLayout3, toolbar, textView1, textView2,
                    textView3, textView4, linearLayout4, loadingButton1, loadingButton2, loadingButton3);
        }
        // Reached only after a break, which guarantees id was assigned to the failing lookup's
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
