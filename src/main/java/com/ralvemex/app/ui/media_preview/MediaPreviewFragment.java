/*
 * Shows one media item passed through navigation arguments, either as an image or as a playing
 * video. The args are built lazily from the fragment's bundle, through MediaPreviewArgsProvider,
 * on the first getArgs call. onCreateView must run first, because onViewCreated reads the binding
 * it stores. The media type string decides which of the two views is visible.
 */
package com.ralvemex.app.ui.media_preview;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralvemex.app.databinding.MediaPreviewFragmentBinding;
import com.simiconnect.similauncher.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class MediaPreviewFragment extends Fragment {
    public MediaPreviewFragmentBinding binding;

    /**
     * Nothing is read from the bundle until getValue is first called, so creating this during
     * construction, before arguments are attached, does not fail.
     */
    public final NavArgsLazy<MediaPreviewFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass( MediaPreviewFragmentArgs.class ),
            new MediaPreviewArgsProvider( this ) );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = getLayoutInflater().inflate( R.layout.media_preview_fragment, container, false );
        // id tracks the view being looked up, so the exception below names the first missing
        // child. For example, it names R.id.vvMedia when the image view exists but the video view
        // does not.
        int id = R.id.imgMedia;
        AppCompatImageView imgMedia = ViewBindings.findChildViewById( view, R.id.imgMedia );
        if (imgMedia != null) {
            id = R.id.vvMedia;
            VideoView vvMedia = ViewBindings.findChildViewById( view, R.id.vvMedia );
            if (vvMedia != null) {
                binding = new MediaPreviewFragmentBinding( (ConstraintLayout) view, imgMedia, vvMedia, 5 );
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }


    public final MediaPreviewFragmentArgs getArgs() {
        return (MediaPreviewFragmentArgs) args.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        String type = getArgs().getResults().getType();
        // A null type fails here, before any view is changed.
        Intrinsics.checkNotNull( type );
        // This is a case-sensitive substring test. "image/png" takes the image branch, while
        // "video/mp4" or "IMAGE/PNG" falls through to the video branch.
        if (StringsKt.contains( (CharSequence) type, (CharSequence) "image", false )) {
            ((AppCompatImageView) binding.imgMedia).setVisibility( View.VISIBLE );
            ((VideoView) binding.vvMedia).setVisibility( View.GONE );
            // Glide loads the file reference and puts the drawable into imgMedia once it arrives.
            RequestBuilder<Drawable> request = Glide.with( requireContext() )
                    .load( getArgs().getResults().getFile() );
            AppCompatImageView imageView = (AppCompatImageView) binding.imgMedia;
            request.into( imageView );
        } else {
            ((AppCompatImageView) binding.imgMedia).setVisibility( View.GONE );
            ((VideoView) binding.vvMedia).setVisibility( View.VISIBLE );
            Uri path = Uri.parse( getArgs().getResults().getFile() );
            ((VideoView) binding.vvMedia).setVideoURI( path );
            // The controller shows playback controls anchored to the video view and drives it as
            // its player. start begins playback at once.
            MediaController mediaController = new MediaController( requireContext() );
            mediaController.setAnchorView( (VideoView) binding.vvMedia );
            mediaController.setMediaPlayer( (VideoView) binding.vvMedia );
            ((VideoView) binding.vvMedia).setMediaController( mediaController );
            ((VideoView) binding.vvMedia).start();
        }
    }

}
