/*
 * Runs a looping full-screen slideshow of banner media. onCreate inflates the layout, keeps the
 * screen on and sets up the close button. It registers BannerStateObserver instances on the
 * model's adState and, when present, on the app's permissionGranted, then asks BannerAdModel for
 * banners with the stored latitude and longitude. playNextMedia shows the item at mediaIndex and
 * moves the index on. Images queue the next call on the main-thread handler through the single
 * nextMedia Runnable, while videos get prepared, info and completion listeners and no timer.
 * onDestroy drops any queued advance and dismisses the dialog.
 */
package com.ralvemex.app.ui.banner_ads;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ralvemex.app.SimiApp;

import java.util.ArrayList;

import app.banner.BannerClickFinisher;
import app.banner.BannerCompletionListener;
import app.banner.BannerInfoListener;
import app.banner.BannerPreparedListener;
import app.banner.BannerStateObserver;
import app.banner.HiltBannerActivity;
import app.binding.ActivityBannerBinding;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;
import models.Media;

/**
 * Full-screen banner ads of the stored banner campaign: the media play one after another, images
 * for a fixed time, videos to their end, and start over after the last one. The close button
 * ends the screen.
 */
public final class BannerAdActivity extends HiltBannerActivity {
    /** How long one banner image stays on screen. */
    public static final long IMAGE_MILLIS = 10000L;

    /** True between onStart and onStop. */
    public static boolean isActivityVisible;

    public ActivityBannerBinding binding;
    public NetworkChecker networkHelper;
    public Dialog dialog;
    /**
     * playNextMedia does nothing while this list is empty; mediaIndex wraps to 0 once it reaches
     * the size, so a list that shrinks between calls is also handled.
     */
    public final ArrayList<Media> mediaItems = new ArrayList<>();
    public int mediaIndex = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because each method reference is a new object and Handler.removeCallbacks
     * matches by identity; sharing one instance lets every removeCallbacks call cancel the queued
     * advance.
     */
    public final Runnable nextMedia = this::playNextMedia;

    /**
     * ViewModelProvider returns the instance already stored for this activity, so the two calls in
     * onCreate reach the same model and the same adState.
     */
    public final BannerAdModel getViewModel() {
        return new ViewModelProvider(this).get(BannerAdModel.class);
    }

    public final PreferenceStore getPreference() {
        return getMyPreference();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.imgClose.setOnClickListener(new BannerClickFinisher(this, 0));
        getViewModel().adState.observe(this, new BannerStateObserver(this, 0));
        SimiApp simiApp = SimiApp.Companion.getInstance();
        // The observer is added only when both the app instance and its permissionGranted field
        // exist.
        if (simiApp != null && simiApp.permissionGranted != null) {
            simiApp.permissionGranted.observe(this, new BannerStateObserver(this, 1));
        }
        getViewModel().fetchBanners(String.valueOf(getPreference().getLatitude()), String.valueOf(getPreference().getLongitude()));
    }

    /**
     * Shows mediaItems[mediaIndex] and moves the index on, back to the first item after the last.
     */
    public final void playNextMedia() {
        // Cancelling first keeps at most one advance queued, even when this runs early while an
        // image timer is still pending.
        handler.removeCallbacks(nextMedia);
        if (mediaItems.isEmpty() || isFinishing()) {
            return;
        }
        // Example with three items: index 2 shows the third item and becomes 3; the next call
        // resets 3 to 0 and shows the first.
        if (mediaIndex >= mediaItems.size()) {
            mediaIndex = 0;
        }
        Media media = mediaItems.get(mediaIndex);
        mediaIndex = mediaIndex + 1;
        String type = media.getType();
        // A null type, or any type without "image" in it, takes the video branch.
        if (type != null && type.contains("image")) {
            // Stopping the video first keeps an earlier clip from playing on behind the image.
            binding.videoBanner.stopPlayback();
            binding.videoBanner.setVisibility(View.GONE);
            binding.imgBanner.setVisibility(View.VISIBLE);
            Glide.with(this).load(media.getFile()).into(binding.imgBanner);
            handler.postDelayed(nextMedia, IMAGE_MILLIS);
        } else {
            // No timer is posted for video, and the queue was cleared above, so the next advance
            // has to come from outside this method.
            binding.imgBanner.setVisibility(View.GONE);
            binding.videoBanner.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.videoBanner.setOnPreparedListener(new BannerPreparedListener(this));
            binding.videoBanner.setOnInfoListener(new BannerInfoListener(this));
            binding.videoBanner.setOnCompletionListener(new BannerCompletionListener(this));
            binding.videoBanner.setVideoPath(media.getFile());
            binding.videoBanner.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is static, so with two instances alive the latest onStart or onStop call
        // decides its value.
        isActivityVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityVisible = false;
    }

    @Override
    public void onDestroy() {
        // The queued Runnable holds this activity, so removing it keeps the main-thread queue from
        // holding the screen for up to IMAGE_MILLIS after it is gone.
        handler.removeCallbacks(nextMedia);
        // An open dialog is dismissed before the window goes so it does not outlive its activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
