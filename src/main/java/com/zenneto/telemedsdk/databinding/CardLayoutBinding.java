/*
 * Holds typed references to the views of one card layout: a root constraint layout, two cards, an
 * image and a link. inflate builds the view tree detached, optionally adds it to the parent, then
 * passes it to bind. bind looks up each required child by ID and either returns a binding holding
 * them all or throws naming the first ID it could not find.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class CardLayoutBinding {
    private final ACConstraintLayoutRC rootView;

    public final CardView firstCard;

    public final CardView secondCard;

    public final ACImageViewRC image;

    public final TextViewLinkRC link;

    private CardLayoutBinding(ACConstraintLayoutRC rootView,
                              CardView firstCard, CardView secondCard,
                              ACImageViewRC image, TextViewLinkRC link) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.image = image;
        this.link = link;
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false and adding the view manually makes inflate return the inflated root rather
        // than the parent; when attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(LayoutIds.cardLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardLayoutBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the ID that failed; lookups run in field order, so with both cards missing the
        // message names the firstCard ID.
        missingId:
        {
            id = ViewIds.firstCard;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) break missingId;

            id = ViewIds.secondCard;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) break missingId;

            id = ViewIds.imageView;
            ACImageViewRC image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = ViewIds.cardLink;
            TextViewLinkRC link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) break missingId;

            // The cast requires the layout's root to be an ACConstraintLayoutRC; any other root
            // type fails here with ClassCastException rather than the missing-view error.
            return new CardLayoutBinding((ACConstraintLayoutRC) rootView, firstCard, secondCard,
                    image, link);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message shows a readable identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }
}
