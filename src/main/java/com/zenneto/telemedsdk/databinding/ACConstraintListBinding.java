package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.R;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACToolbarTransparenteRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

/**
 * Represents the ListTransparent constraint layout
 */
public final class ACConstraintListBinding
{
    //Reference to the root view
    private final ACConstraintLayoutRC rootView;

    //Reference to the progress bar view
    public final ProgressBar progressBar;

    //Reference to the first button view
    public final LoadingButtonRC firstButton;

    //Reference to the second button view
    public final LoadingButtonRC secondButton;

    //Reference to the list view
    public final ListView listView;

    //Reference to the toolbar transparent view
    public final ACToolbarTransparenteRC toolbar;

    //Reference to the first link text view
    public final TextViewLinkRC firstLinkText;

    //Reference to the second link text view
    public final TextViewLinkRC secondLinkText;

    /**
     * Only bind() calls this, once all seven children have been found.
     */
    private ACConstraintListBinding(ACConstraintLayoutRC rootView, ProgressBar progressBar, LoadingButtonRC firstButton, LoadingButtonRC secondButton, ListView listView, ACToolbarTransparenteRC toolbar, TextViewLinkRC firstLinkText, TextViewLinkRC secondLinkText)
    {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
        this.toolbar = toolbar;
        this.firstLinkText = firstLinkText;
        this.secondLinkText = secondLinkText;
    }

    /**
     * Method is responsible for binding the view
     * @param rootView root view of the layout
     * @return the binding
     * @throws NullPointerException if a required child view is missing
     */
    public static ACConstraintListBinding bind(@NonNull View rootView)
    {
        // Seven lookups run in a fixed order: progress bar, two buttons, list, toolbar, two links.
        // Each reassigns id, so the error names the first one absent.
        int id = R.id.list_progress_bar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null)
        {
            id = R.id.list_first_button;
            LoadingButtonRC firstButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null)
            {
                id = R.id.list_second_button;
                LoadingButtonRC secondButton = (LoadingButtonRC)ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null)
                {
                    // The view with this id must be a ListView. A RecyclerView or other widget
                    // fails the cast.
                    id = R.id.list_view;
                    ListView listView = (ListView)ViewBindings.findChildViewById(rootView, id);
                    if (listView != null)
                    {
                        // The toolbar uses the same transparent_toolbar id as
                        // ACConstraintFormBinding. Both layouts depend on that id.
                        id = R.id.transparent_toolbar;
                        ACToolbarTransparenteRC toolbar = (ACToolbarTransparenteRC)ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null)
                        {
                            id = R.id.list_first_link;
                            TextViewLinkRC firstLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                            if (firstLinkText != null)
                            {
                                id = R.id.list_second_link;
                                TextViewLinkRC secondLinkText = (TextViewLinkRC)ViewBindings.findChildViewById(rootView, id);
                                if (secondLinkText != null)
                                {
                                    // The root must be an ACConstraintLayoutRC. This cast runs
                                    // only after all children are found.
                                    return new ACConstraintListBinding((ACConstraintLayoutRC)rootView, progressBar, firstButton, secondButton, listView, toolbar, firstLinkText, secondLinkText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null. id is that view's id.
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
    public static ACConstraintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root;
        ACConstraintListBinding binding;
        // The layout is inflated detached so the parent's layout params apply. It is attached
        // below only when asked for.
        root = inflater.inflate(R.layout.ac_constraint_list, parent, false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        // A missing child throws here even after the view has been attached.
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
