/*
 * Handles a click on an item inside a group popup. It shrinks the clicked view, then, after a
 * delay tied to the configured animation speed, runs an AnimatedClickRunnable that carries a task
 * to close the popup and start the item's intent.
 */
package com.ralvemex.app.custom_views.test;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.bootstrap.AppEnvironment;

import app.model3.LauncherItem;

import util.AnimatedClickRunnable;

public class GroupPopupClickListener
        implements View.OnClickListener {
    public final GroupPopupView popupView;
    public final View anchorView;
    public final LauncherItem item;

    public GroupPopupClickListener(GroupPopupView popupView, View anchorView, LauncherItem item) {
        this.popupView = popupView;
        this.anchorView = anchorView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                popupView.animateReveal();
                popupView.setVisibility(View.INVISIBLE);

                // The anchor view's context launches the item once the popup's closing animation
                // has been requested.
                anchorView.getContext().startActivity(item.intent);
            }
        };
        // animate view click

        int duration = AppEnvironment.getDefaultConfigStore().getAnimationSpeed() * 4;
        // Four times the configured speed sets both the scale-down time and the delay before
        // AnimatedClickRunnable runs, e.g. speed 50 gives 200 ms for each.
        anchorView.animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator());

        // new Handler() binds to the looper of the thread handling the click, the UI thread.
        new Handler().postDelayed(new AnimatedClickRunnable(anchorView, duration, r), (long) duration);
    }
}
