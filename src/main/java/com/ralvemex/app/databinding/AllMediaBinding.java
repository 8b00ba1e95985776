/*
 * Holds the root ConstraintLayout, the gallery RecyclerView and the loading ProgressBar, and bind
 * finds both children by id, throwing when either is absent.
 */
package com.ralvemex.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of all_media_fragment: the media grid and its loading spinner.
 */
public final class AllMediaBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvGallery;
    public final ProgressBar loading;

    public AllMediaBinding(ConstraintLayout root, RecyclerView rvGallery, ProgressBar loading) {
        this.root = root;
        this.rvGallery = rvGallery;
        this.loading = loading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up rv_gallery, then loading; id always holds the last id tried, so the exception names
     * the first view not found. The root is cast to ConstraintLayout, so a root of another type
     * throws ClassCastException.
     */
    public static AllMediaBinding bind(View view) {
        int id = com.simiconnect.similauncher.R.id.rv_gallery;
        RecyclerView rvGallery = ViewBindings.findChildViewById(view, id);
        if (rvGallery != null) {
            id = com.simiconnect.similauncher.R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(view, id);
            if (loading != null) {
                return new AllMediaBinding((ConstraintLayout) view, rvGallery, loading);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
