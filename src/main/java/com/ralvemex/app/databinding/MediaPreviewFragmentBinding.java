/*
 * Holds the root, an image view and a video view for media preview, plus a caller-supplied kind
 * value; all four are fixed at construction and getRoot returns the root.
 */
package com.ralvemex.app.databinding;

import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of media_preview_fragment: an image view and a video view over the whole screen.
 */
public final class MediaPreviewFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgMedia;
    public final VideoView vvMedia;
    public final int kind;

    /**
     * Does no lookup; the caller supplies views it has already found.
     */
    public MediaPreviewFragmentBinding(ConstraintLayout root, AppCompatImageView imgMedia,
                                       VideoView vvMedia, int kind) {
        this.root = root;
        this.imgMedia = imgMedia;
        this.vvMedia = vvMedia;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
