/*
 * Plays the circular reveal that opens the app drawer, growing from a given centre point. It
 * reports the drawer's state to the controller's stateListener when the reveal starts and when it
 * ends. run() stores both the duration and the new animator in fields of the controller before
 * starting it, so the controller holds the animator that is running.
 */
package com.ralvemex.app.ui.home.home_parts;

import android.view.View;
import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.bootstrap.AppEnvironment;

import app.home.drag.DrawerStateListener;

public class DrawerRevealRunnable implements Runnable {
    public final int centerX;
    public final int centerY;
    public final AppDrawerController controller;

    public DrawerRevealRunnable(AppDrawerController appDrawerController, int centerX, int centerY) {
        this.controller = appDrawerController;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {
        // The duration is the animation-speed preference times 10 milliseconds; for example, a
        // speed of 30 gives 300 ms.
        this.controller.revealDuration = AppEnvironment.getDefaultConfigStore().getAnimationSpeed() * 10;
        AppDrawerController appDrawerController = this.controller;
        // The circle grows from radius 0 at the centre, which is taken in the drawer view's
        // coordinates, up to the controller's larger side. For example, 1080 by 2280 ends at
        // radius 2280.
        appDrawerController.revealAnimator = ViewAnimationUtils.createCircularReveal(appDrawerController.getDrawer(), this.centerX, this.centerY, 0.0f, Math.max(this.controller.getWidth(), this.controller.getHeight()));
        this.controller.revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        AppDrawerController appDrawerController2 = this.controller;
        appDrawerController2.revealAnimator.setDuration(appDrawerController2.revealDuration);
        this.controller.revealAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((DrawerStateListener) DrawerRevealRunnable.this.controller.stateListener).onStateChanged(Boolean.valueOf(true), Boolean.valueOf(false));
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The controller becomes visible as the reveal starts. The listener gets (true,
                // true) here and (true, false) at the end; a stateListener that is not a
                // DrawerStateListener makes these casts throw ClassCastException.
                DrawerRevealRunnable.this.controller.setVisibility(View.VISIBLE);
                ((DrawerStateListener) DrawerRevealRunnable.this.controller.stateListener).onStateChanged(Boolean.valueOf(true), Boolean.valueOf(true));
            }
        });
        this.controller.revealAnimator.start();
    }
}
