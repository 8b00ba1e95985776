/*
 * Holds the three views of one inflated layout so callers reach them through fields instead of
 * repeated lookups. The static inflate method builds the view tree and attaches it if asked. It
 * then looks up the list and the spinner by ID, in that order. It builds the binding only when
 * both are found; otherwise it throws, naming the first ID it could not find.
 */
package com.simiconnect.similauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simiconnect.similauncher.R;

/**
 * View binding of images_fragment: the image grid and its loading spinner.
 */
public final class ImagesFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvImages;
    public final ProgressBar loading;

    public ImagesFragmentBinding(ConstraintLayout root, RecyclerView rvImages, ProgressBar loading) {
        this.root = root;
        this.rvImages = rvImages;
        this.loading = loading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImagesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so this method controls attachment itself; parent
        // must be non-null when attachToParent is true, since addView is called on it.
        View view = inflater.inflate(R.layout.images_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the ID being looked up, so the failure path names the view that was
        // missing: if rv_images is found but loading is not, id is R.id.loading when the exception
        // is built.
        int id = R.id.rv_images;
        RecyclerView rvImages = ViewBindings.findChildViewById(view, id);
        if (rvImages != null) {
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(view, id);
            if (loading != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new ImagesFragmentBinding((ConstraintLayout) view, rvImages, loading);
            }
        }
        // Reached only after a lookup returned null; if attachToParent was true, the view is
        // already in parent when this throws.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
