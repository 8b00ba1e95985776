/*
 * Plays a campaign's ads full-screen over the lock screen and tracks how long they were watched.
 * onCreate binds the layout, asks GalleRixViewModel to load the ads for the stored campaign id and
 * registers observers whose handlers live in other classes. playCurrentAd shows the entry at
 * adIndex either as an image through Glide or as a video. Each loaded image starts an
 * ImageSlideTimer that adds its duration to watchedTime and moves adIndex on. The first loaded
 * image also starts the qualified-view countdown. onStop hands the collected values to the view
 * model for reporting.
 */
package com.ralvemex.app.ui.target_ads;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ralvemex.app.SimiApp;
import com.simiconnect.similauncher.R;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.request.RequestListener;

import ads.TargetAdsHasMedia;

import handlers.ImageFailureRunnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import kotlin.Lazy;

import app.home.MediaReadyListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import app.database.ResultDispatcher;

import app.popup.PreferenceStore;

import databinding.ActivityTargetAdBinding;

import gallerix.BaseActivity;
import gallerix.GalleRixCompletionListener;
import gallerix.GalleRixInfoListener;
import gallerix.GalleRixObserver;

import app.ui.adddevice.FragmentClickListener;

import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public final class GalleRixActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; it is true between onStart and onStop.
     */
    public static boolean isForeground = false;
    /**
     * Timer for the image on screen; it is reassigned each time an image finishes loading.
     */
    public CountDownTimer imageRunningTime;
    public ActivityTargetAdBinding mBinding;
    public boolean hasStarted;
    /**
     * Set by ImageSlideTimer once watchedTime reaches qualifiedTime.
     */
    public boolean isQualified;
    /**
     * Seconds of viewing needed to qualify; it drives both the countdown text and the check in
     * ImageSlideTimer.
     */
    public int qualifiedTime;
    /**
     * Sum, in seconds, of the durations of images whose timers finished; it is sent with the watch
     * status.
     */
    public int watchedTime = 0;
    public int unusedTime = 0;
    /**
     * Set true by an ImageSlideTimer tick; imageRunningTime is assigned before the first tick is
     * delivered, so true means that field holds a timer.
     */
    public boolean isImageRunning = false;
    /**
     * Start time in epoch milliseconds, kept as text, recorded when the first image loads.
     */
    public String timeInMillis;
    /**
     * Index into targetAdsList of the ad being shown; ImageSlideTimer moves it forward until it
     * reaches the last entry.
     */
    public int adIndex = 0;
    public PreferenceStore myPreference;
    /**
     * Resolved on the first getViewModel call: the store producer says where the instance is kept
     * and the factory producer how to build it, so the same instance survives recreation of the
     * activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GalleRixViewModel.class), new GalleRixActivity$StoreProducer(this), new GalleRixActivity$FactoryProducer(this));
    public ArrayList<TargetAdsHasMedia> targetAdsList = new ArrayList<>();
    /**
     * Lets only the first successfully loaded image start the countdown and record the start time.
     */
    public boolean isFirstImage = true;
    /**
     * Main-looper handler that defers image-failure handling until Glide's callback has returned.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer qualifiedTimer;

    public final GalleRixViewModel getViewModel() {
        return (GalleRixViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From API 27 the activity methods show it over the lock screen and wake the display;
        // older versions use the matching window flags. Both paths run before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        super.onCreate(savedInstanceState);

        // Inflated without a parent; each required child is then looked up in turn, and the first
        // one missing drops out of the chain to the exception below.
        View view = getLayoutInflater().inflate(R.layout.activity_target_ad, null, false);
        // Holds the id being looked up so a missing view can be reported by name.
        int id = R.id.appCompatImageView3;
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView3);
        if (appCompatImageView3 != null) {
            id = R.id.cardRemainingTime;
            CardView cardRemainingTime = (CardView) ViewBindings.findChildViewById(view, R.id.cardRemainingTime);
            if (cardRemainingTime != null) {
                id = R.id.img_banner_ad;
                AppCompatImageView imgBannerAd = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_banner_ad);
                if (imgBannerAd != null) {
                    id = R.id.img_close;
                    AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_close);
                    if (imgClose != null) {
                        id = R.id.layoutLoading;
                        ConstraintLayout layoutLoading = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLoading);
                        if (layoutLoading != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.loading;
                            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                            if (loading != null) {
                                id = R.id.tvRemainingTime;
                                AppCompatTextView tvRemainingTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRemainingTime);
                                if (tvRemainingTime != null) {
                                    id = R.id.video_target_ad;
                                    VideoView videoGalleRix = (VideoView) ViewBindings.findChildViewById(view, R.id.video_target_ad);
                                    if (videoGalleRix != null) {
                                        mBinding = new ActivityTargetAdBinding(rootLayout, appCompatImageView3, cardRemainingTime,
                                                imgBannerAd, imgClose, layoutLoading, rootLayout, loading, tvRemainingTime,
                                                videoGalleRix);
                                        // The full-screen flag is set before setContentView, and
                                        // keep-screen-on keeps the display awake while ads play.
                                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                                        setContentView(mBinding.rootView);
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                        // String.valueOf turns a null campaign id into the text
                                        // "null" rather than failing here.
                                        getViewModel().loadTargetAds(String.valueOf(myPreference.getTargetCampaignId()));

                                        mBinding.imgClose.setOnClickListener(new FragmentClickListener(this, 9));

                                        // message carries the ad-list load result and targetAds
                                        // the result of the watch-status report; both observers
                                        // follow this activity's lifecycle.
                                        getViewModel().message.observe(this, new GalleRixObserver(this, 1));
                                        getViewModel().targetAds.observe(this, new ResultDispatcher(this, 19));
                                        SimiApp simiApp = SimiApp.Companion.getInstance();
                                        // Network status is observed only when the application
                                        // instance and its LiveData both exist.
                                        if (simiApp != null) {
                                            LiveData<Boolean> nwStatus = simiApp.networkAvailable;
                                            if (nwStatus != null)
                                                nwStatus.observe(this, new GalleRixObserver(this, 0));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the video, shows the spinner and loads the media URL through Glide with full disk
     * caching, so a repeated image can come from cache; a null media object passes null to Glide.
     */
    public final void showImageAd(TargetAdsHasMedia galleRix) {
        mBinding.loading.setVisibility(View.VISIBLE);
        mBinding.img.setVisibility(View.VISIBLE);
        mBinding.video.setVisibility(View.GONE);
        RequestManager requestManager = Glide.with(GalleRixActivity.this);
        RequestBuilder<Drawable> drawable = requestManager.load(galleRix.getMedia() == null ? null : galleRix.getMedia().getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
        drawable.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mBinding.loading.setVisibility(View.GONE);
                Toast.makeText(GalleRixActivity.this, "Failed to load the media.", Toast.LENGTH_SHORT).show();
                mainHandler.post(new ImageFailureRunnable(GalleRixActivity.this, galleRix, 5));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mBinding.loading.setVisibility(View.GONE);
                // Only the first image to load marks the viewing as started, stamps timeInMillis
                // and starts the qualified countdown.
                if (isFirstImage) {
                    hasStarted = true;
                    timeInMillis = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    showQualifiedCountdown();
                    isFirstImage = false;
                }
                // The duration is in seconds, so 5 becomes a 5000 ms timer ticking each second;
                // when it finishes, ImageSlideTimer moves on to the next ad.
                imageRunningTime = new ImageSlideTimer(GalleRixActivity.this, galleRix, galleRix.getMedia().getDuration() * 1000).start();
                return false;
            }

        }).into(mBinding.img);
    }

    /**
     * Counts qualifiedTime seconds down on screen and hides the card at zero; for 30 the label
     * first shows 30, then ticks show whole seconds left by integer division, so 29999 ms shows
     * 29.
     */
    public final void showQualifiedCountdown () {
        mBinding.cardRemainingTime.setVisibility( View.VISIBLE);
        mBinding.tvRemainingTime.setText(getString(R.string.qualified_view) +  " "+ qualifiedTime);
        qualifiedTimer = new CountDownTimer(qualifiedTime*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvRemainingTime.setText(getString(R.string.qualified_view) +  " "+ millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                mBinding.cardRemainingTime.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so their callbacks stop touching the views; imageRunningTime
        // is cancelled only when isImageRunning shows a timer exists.
        if (qualifiedTimer != null) {
            qualifiedTimer.cancel();
        }
        if (isImageRunning) {
            imageRunningTime.cancel();
        }
        super.onDestroy();
        SimiApp.Companion.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky immersive mode hides the navigation bar, lets a swipe reveal it briefly, then
        // hides it again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
        GalleRixViewModel vm = getViewModel();
        // Reports the viewing each time the activity stops; the view model's watchStatusSent flag
        // stops a second online report.
        vm.submitWatchStatus(isQualified, hasStarted, timeInMillis, watchedTime);
    }

    /**
     * Plays the entry at adIndex, and an empty list does nothing; a missing media type, or a
     * missing URL for a video, throws NullPointerException.
     */
    public final void playCurrentAd() {
        if (targetAdsList.size() > 0) {
            String type = targetAdsList.get(adIndex).getMedia() == null ? null : targetAdsList.get(adIndex).getMedia().getType();
            Objects.requireNonNull(type);
            // Case-sensitive match: a type such as image/jpeg goes to showImageAd, and any type
            // without image, such as video/mp4, is played as video.
            if (StringsKt.contains(type, "image", false)) {
                showImageAd(targetAdsList.get(adIndex));
            } else {
                String url = targetAdsList.get(adIndex).getMedia() == null ? null : targetAdsList.get(adIndex).getMedia().getUrl();
                Objects.requireNonNull(url);

                // VideoView prepares the path asynchronously; the prepared, completion and info
                // listeners set just below handle the events that follow.
                mBinding.loading.setVisibility(View.VISIBLE);
                mBinding.video.setVisibility(View.VISIBLE);
                mBinding.img.setVisibility(View.GONE);
                String proxyUrl = url;
                mBinding.video.setVideoPath(proxyUrl);
                mBinding.video.start();

                mBinding.video.setOnPreparedListener(new MediaReadyListener(this, 1));
                mBinding.video.setOnCompletionListener(new GalleRixCompletionListener(this));
                mBinding.video.setOnInfoListener(new GalleRixInfoListener(this));
            }
        }
    }

}
