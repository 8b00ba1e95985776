/*
 * Converts the media preview's argument between Bundle and object form: fromBundle checks and
 * reads it, and toBundle writes it back under the same key, so the two round-trip.
 */
package com.ralvemex.app.ui.media_preview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.ralvemex.app.models.get_media.Results;

import java.io.Serializable;

/**
 * Arguments of the media preview: the picked media item under "Results" (Serializable, non-null).
 * NavArgsLazy builds it with fromBundle.
 */
public final class MediaPreviewFragmentArgs implements NavArgs {
    private final Results results;

    private MediaPreviewFragmentArgs(Results results) {
        this.results = results;
    }

    public static MediaPreviewFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the Serializable Results class can be resolved when the value
        // is read.
        bundle.setClassLoader(MediaPreviewFragmentArgs.class.getClassLoader());
        // A missing key and a null value fail with separate messages; a value of another type
        // fails with ClassCastException at the cast.
        if (!bundle.containsKey("Results")) {
            throw new IllegalArgumentException("Required argument \"Results\" is missing and does not have an android:defaultValue");
        }
        Serializable value = bundle.getSerializable("Results");
        if (value == null) {
            throw new IllegalArgumentException("Argument \"Results\" is marked as non-null but was passed a null value.");
        }
        return new MediaPreviewFragmentArgs((Results) value);
    }

    public Results getResults() {
        return results;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Results", results);
        return bundle;
    }
}
