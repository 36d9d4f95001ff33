/*
 * Binds the views of the activity_home layout into final fields, so callers can reach them without
 * repeated lookups. inflate inflates the layout and hands the result to bind. bind finds each
 * required child by ID and either builds the binding or throws on the first missing view. Every
 * field is set once in the private constructor, so a binding exists only when all six children
 * were found.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.BetterFrameLayout;
import com.zenneto.zenneto.utiles.BetterRelativeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding {
    public final BetterFrameLayout fragmentContainer;
    public final ProgressBar loadingProgress;
    public final View loadingLayout;
    public final BottomNavigationView navigation;
    public final FrameLayout screenBlur;
    /**
     * rootView and root hold the same view, because bind passes its cast root for both parameters;
     * getRoot returns rootView.
     */
    private final BetterRelativeLayout rootView;
    public final BetterRelativeLayout root;
    public final ViewPager2 viewPager;

    private ActivityHomeBinding(BetterRelativeLayout betterRelativeLayout,
                                BetterRelativeLayout rootView,
                                BetterFrameLayout fragmentContainer,
                                ProgressBar loadingProgress,
                                View loadingLayout,
                                BottomNavigationView view,
                                FrameLayout blur,
                                ViewPager2 pager) {
        this.rootView = betterRelativeLayout;
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingProgress = loadingProgress;
        this.loadingLayout = loadingLayout;
        this.navigation = view;
        this.screenBlur = blur;
        this.viewPager = pager;
    }

    public BetterRelativeLayout getRoot() {
        return this.rootView;
    }

    
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater, null, false);
    }

    
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. A given parent only supplies layout parameters to
        // the inflater, and attaching is done by addView below, so a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ActivityHomeBinding.bind(view);
    }


    
    public static ActivityHomeBinding bind(View view) {
        // The layout's top view must be a BetterRelativeLayout; any other type throws
        // ClassCastException here, before any child is checked.
        BetterRelativeLayout root = (BetterRelativeLayout) view;
        // id is reassigned before each lookup so that the exception message names the view that
        // was missing. The lookups run in a fixed order, so only the first missing view is
        // reported: if navigation and screenBlur are both absent, the message names only
        // R.id.navigation.
        int id = R.id.fragmentcontainer;
        BetterFrameLayout fragmentContainer = (BetterFrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentcontainer);
        // The exception is a NullPointerException whose text is built from getResourceName, so it
        // shows the full resource name rather than the integer ID.
        if (fragmentContainer == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            id = R.id.frghome_loading;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.frghome_loading);
            if (loadingProgress == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                id = R.id.frghome_loading_layout;
                View loadingLayout = ViewBindings.findChildViewById(view, R.id.frghome_loading_layout);
                if (loadingLayout == null) {
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    id = R.id.navigation;
                    BottomNavigationView navigation = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.navigation);
                    if (navigation == null) {
                        String resourceName = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: " + resourceName);
                    } else {
                        id = R.id.screen_blur;
                        FrameLayout screenBlur = (FrameLayout) ViewBindings.findChildViewById(view, R.id.screen_blur);
                        if (screenBlur == null) {
                            String resourceName = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: " + resourceName);
                        } else {
                            id = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager == null) {
                                String resourceName = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: " + resourceName);
                            } else {
                                return new ActivityHomeBinding(root, root, fragmentContainer, loadingProgress, loadingLayout, navigation, screenBlur, viewPager);
                            }
                        }
                    }
                }
            }
        }
    }

}
