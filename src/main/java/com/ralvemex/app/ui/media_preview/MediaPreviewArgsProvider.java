/*
 * Lets a navigation-args lazy pull the fragment's arguments when it needs them. If no arguments
 * were set, it throws an IllegalStateException that names the fragment.
 */
package com.ralvemex.app.ui.media_preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments bundle to NavArgsLazy.
public final class MediaPreviewArgsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    @Override
    public final Bundle invoke() {
        // This is read on every invoke, so arguments attached after construction but before first
        // use are still found.
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException( (new StringBuilder()).append( "Fragment " ).append( this.$this_navArgs ).append( " has null arguments" ).toString() );
        }
    }

    public MediaPreviewArgsProvider(Fragment fragment) {
        super( 0 );
        this.$this_navArgs = fragment;
    }
}
