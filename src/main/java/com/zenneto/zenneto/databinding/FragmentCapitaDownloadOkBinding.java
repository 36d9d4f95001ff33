/*
 * Gives typed access to the views of the fragment_capita_download_ok layout: a close loading
 * button, an icon, title and subtitle texts, a button container and a transparent toolbar, under
 * an ACConstraintLayoutRC root. inflate creates the tree and passes it to bind, which resolves six
 * children in a fixed order and constructs the holder only if all are present.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.ACImageViewRC;
import com.zenneto.telemedsdk.utils.LoadingButtonRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentCapitaDownloadOkBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, not a looked-up child.
     */
    @NonNull
    private final ACConstraintLayoutRC rootView;

    @NonNull
    public final LoadingButtonRC closeButton;

    @NonNull
    public final ACImageViewRC icon;

    @NonNull
    public final TextViewLinkRC subtitleText;

    @NonNull
    public final TextViewLinkRC titleText;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final ACToolbarTransparente toolbar;

    private FragmentCapitaDownloadOkBinding(@NonNull ACConstraintLayoutRC rootView,
            @NonNull LoadingButtonRC closeButton, @NonNull ACImageViewRC icon,
            @NonNull TextViewLinkRC subtitleText, @NonNull TextViewLinkRC titleText,
            @NonNull LinearLayoutCompat buttonLayout,
            @NonNull ACToolbarTransparente toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ACConstraintLayoutRC getRoot() {
        return rootView;
    }

    /**
     * parent is passed with attachToRoot false so the root gets layout parameters from it without
     * being added; addView then attaches it only when requested, which needs a non-null parent.
     */
    @NonNull
    public static FragmentCapitaDownloadOkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_capita_download_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCapitaDownloadOkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records the id first, so a null result breaks out with id naming the view
            // that was missing; if the icon is found but capita_ok_subtitle is not, the message
            // names the subtitle and the title is never looked up.
            id = R.id.capita_ok_btn_cerrar;
            LoadingButtonRC closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.capita_ok_icon;
            ACImageViewRC icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.capita_ok_subtitle;
            TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.capita_ok_title;
            TextViewLinkRC titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat2;
            LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            // Lookups stop at the first failure, so this toolbar check is reached only when the
            // five earlier children exist.
            id = R.id.toolbarTransparente;
            ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast of rootView to ACConstraintLayoutRC happens last, after every child lookup,
            // and throws ClassCastException if the layout root is another type.
            return new FragmentCapitaDownloadOkBinding((ACConstraintLayoutRC) rootView, closeButton,
                    icon, subtitleText, titleText, buttonLayout, toolbar);
        }
        // Only reached via break; getResourceName expands the failing id into its full resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
