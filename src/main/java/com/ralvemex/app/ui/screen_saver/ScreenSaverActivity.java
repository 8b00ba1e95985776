/*
 * Runs a full-screen screen saver that can appear over the lock screen, keeps the display awake
 * and closes itself as soon as it stops being visible. onCreate looks up each required child view
 * in turn and throws if one is missing, then wires up the view binding. It registers a
 * ScreenOnOffReceiver that onDestroy unregisters, so the two calls must stay paired. It also
 * starts ScreenSaverJob on the main dispatcher and observes the app-wide installStarted LiveData.
 * The static isVisible flag is true between onStart and onStop.
 */
package com.ralvemex.app.ui.screen_saver;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.broadcast.ScreenOnOffReceiver;

import kotlinx.coroutines.BuildersKt;
import app.base.FragmentClickListener;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import layouts.ProfileItemBinding;

import app.database.ResultDispatcher;

import app.allapps.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

import screensaver.BaseActivity;
import screensaver.ScreenSaverJobKt;

import androidx.viewbinding.ViewBindings;

public final class ScreenSaverActivity extends BaseActivity {

    /**
     * Shared by every instance because it is static: onStart sets it true and onStop sets it
     * false.
     */
    public static boolean isVisible;

    /**
     * Read through getProfileLocalDataSource, which throws while this is still null.
     */
    public ProfileRepository profileLocalDataSource;
    public ProfileItemBinding binding;

    public ScreenOnOffReceiver screenOnOffReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From O_MR1 the activity-level setters are used; older versions get the same effect from
        // the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is then cast to ConstraintLayout and passed to the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_screen_saver, null, false);
        // i always holds the id being looked up, so the failure path below can name the first view
        // that is missing.
        int i = R.id.img_banner_ad;
        AppCompatImageView imgBannerAd = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (imgBannerAd != null) {
            i = R.id.img_close;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (imgClose != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                i = R.id.video_banner_ad;
                VideoView videoBannerAd = (VideoView) ViewBindings.findChildViewById(view, i);
                if (videoBannerAd != null) {
                    binding = new ProfileItemBinding(layout, imgBannerAd, imgClose, layout, videoBannerAd, 1);
                    setContentView(binding.getRoot());

                    // Registered here and unregistered in onDestroy; the receiver is given this
                    // activity.
                    screenOnOffReceiver = new ScreenOnOffReceiver(this);
                    registerReceiver(screenOnOffReceiver, screenOnOffReceiver.createIntentFilter());

                    // Hides the status and navigation bars at start; onWindowFocusChanged applies
                    // a fuller immersive set each time focus returns, because these plain flags
                    // are cleared on user interaction.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    ((ConstraintLayout) binding.container).setOnClickListener(new FragmentClickListener(this, 11));

                    // Read only for its class initialization; the value is not used.
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The coroutine scope is created inline and kept nowhere, so nothing in this
                    // class cancels the job it runs.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ScreenSaverJobKt.ScreenSaverJob(this, c));

                    // Both the app instance and its installStarted LiveData may be null, and then
                    // nothing is observed; observing with this activity as owner ties the observer
                    // to the activity's lifecycle.
                    SimiApp instance = SimiApp.Companion.getInstance();
                    if (instance != null) {
                        LiveData liveData = instance.installStarted;
                        if (liveData != null) {
                            liveData.observe(this, new ResultDispatcher(this, 18));
                        }
                    }
                    // Leaves before the throw below, which is reached only when a required view is
                    // missing.
                    return;
                }
            }
        }
        // i names the missing view; for example, if img_close is absent, i is R.id.img_close and
        // the message carries its resource name.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive, stable layout flags each time the window regains focus, so the
        // bars stay hidden after dialogs or other interruptions.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }

    /**
     * Returns the field, or throws an uninitialized-property exception while it is null.
     */
    public final ProfileRepository getProfileLocalDataSource() {
        ProfileRepository profileRepository = this.profileLocalDataSource;
        if (profileRepository != null) {
            return profileRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profileLocalDataSource");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onCreate threw before registering the receiver, the field is null and this throws
        // instead of unregistering.
        if (screenOnOffReceiver != null) {
            unregisterReceiver(screenOnOffReceiver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screenOnOffReceiver");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        // Finishing in onStop means leaving the screen ends this activity instead of leaving it in
        // the back stack.
        finish();
    }
}
