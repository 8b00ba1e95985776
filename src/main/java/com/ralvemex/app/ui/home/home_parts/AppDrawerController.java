/*
 * A FrameLayout that hosts the app drawer and animates it in and out as a circle around a given
 * point. open marks the drawer open, makes a GONE drawer INVISIBLE and posts a
 * DrawerRevealRunnable. close cancels any running reveal, shrinks the circle to nothing and then
 * hides the view. isOpen guards both against repeated calls, and changes reach the
 * DrawerStateListener set through setCallBack as (opened, animating) pairs.
 */
package com.ralvemex.app.ui.home.home_parts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.ralvemex.app.custom_views.widget.AppDrawerPage;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.AppEnvironment;
import app.drawer.AppDrawerGrid;
import app.home.drag.DrawerStateListener;
import app.model2.AllowedApp;

/**
 * Holds the app drawer (a grid, or pages when drawerStyle is not 1) and opens and closes it with
 * a circular reveal.
 */
public class AppDrawerController extends FrameLayout {
    public AppDrawerGrid appDrawerGrid;
    public AppDrawerPage drawerPage;
    public int drawerStyle = 1;
    public final ArrayList<AllowedApp> serverArray = new ArrayList<>();
    public Boolean initialized = Boolean.FALSE;
    public boolean isOpen;
    public long revealDuration;
    public Animator revealAnimator;
    /**
     * Stored as Object and cast back to DrawerStateListener in notifyState.
     */
    public Object stateListener;

    public AppDrawerController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setCallBack(DrawerStateListener listener) {
        this.stateListener = listener;
    }

    /** Replaces the server list in place; the grid holds the same list. */
    public void setAllowedAppsFromServerList(List<AllowedApp> list) {
        // Passing serverArray itself does nothing, since clearing it would empty the source; a
        // null list just empties it.
        if (list != serverArray) {
            serverArray.clear();
            if (list != null) {
                serverArray.addAll(list);
            }
        }
    }

    public View getDrawer() {
        return this;
    }

    public void open(int centerX, int centerY) {
        if (isOpen) {
            return;
        }
        isOpen = true;
        // A GONE view is not laid out, so it becomes INVISIBLE to get a size before the posted
        // reveal runs.
        if (getVisibility() == View.GONE) {
            setVisibility(View.INVISIBLE);
        }
        post(new DrawerRevealRunnable(this, centerX, centerY));
    }

    public void close(int centerX, int centerY) {
        if (!isOpen) {
            return;
        }
        // isOpen is cleared before any early return, so a second close during the animation does
        // nothing.
        isOpen = false;
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }
        // A detached or unmeasured view cannot run a circular reveal, so the listener gets the
        // same two states at once and the view is hidden directly.
        if (!isAttachedToWindow() || getWidth() == 0) {
            notifyState(false, true);
            setVisibility(View.INVISIBLE);
            notifyState(false, false);
            return;
        }
        // The duration is ten times the configured speed: a speed of 48 gives 480 ms.
        revealDuration = AppEnvironment.getDefaultConfigStore().getAnimationSpeed() * 10;
        // The radius shrinks from the larger side to 0; a 1080x2340 view starts at 2340.
        revealAnimator = ViewAnimationUtils.createCircularReveal(getDrawer(), centerX, centerY, Math.max(getWidth(), getHeight()), 0f);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(revealDuration);
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                notifyState(false, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.INVISIBLE);
                notifyState(false, false);
            }
        });
        revealAnimator.start();
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void notifyState(boolean opened, boolean animating) {
        if (stateListener != null) {
            ((DrawerStateListener) stateListener).onStateChanged(opened, animating);
        }
    }
}
