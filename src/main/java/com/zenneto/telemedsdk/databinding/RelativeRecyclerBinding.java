package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;

/**
 * Represents the Recycler RelativeLayout view
 */
public final class RelativeRecyclerBinding
{
    //Reference to root view
    private final RelativeLayout rootView;

    //Reference to the recycler view
    public final RecyclerView recyclerView;

    //Reference to the toolbar view
    public final ACToolbarTransparenteRC toolbar;

    /**
     * Only bind() calls this, after both children are found.
     */
    private RelativeRecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView, ACToolbarTransparenteRC toolbar)
    {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Method is responsible for binding the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static RelativeRecyclerBinding bind(@NonNull View rootView)
    {
        // The recycler view is looked up first, then the toolbar. Whichever is missing first is
        // named in the error.
        int id = R.id.recycler_view;
        // The view with this id must be an androidx RecyclerView, or the cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null)
        {
            // This toolbar uses its own id, recycler_toolbar, not the transparent_toolbar id
            // shared by the form and list layouts.
            id = R.id.recycler_toolbar;
            ACToolbarTransparenteRC toolbar = (ACToolbarTransparenteRC)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null)
            {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new RelativeRecyclerBinding((RelativeLayout) rootView, recyclerView, toolbar);
            }
        }
        // id names the lookup that returned null.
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
    public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        RelativeRecyclerBinding binding;
        // The layout is inflated detached so the parent's layout params apply, then attached only
        // on request.
        root = inflater.inflate(R.layout.relative_recycler, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws with the view already in the
        // parent.
        binding = bind(root);
        return binding;
    }

    /**
     * returns the root view
     * @return the root view
     */
    @NonNull
    public RelativeLayout getRoot()
    {
        return this.rootView;
    }
}
