package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.popup.SwipeTouchListener;

/**
 * A page of the home pager.
 */
public class PageFragment {

    /** Swipe listener of a pager page; fragment is the page, whose parent is the PagerFragment. */
    public static class SwipeListener extends SwipeTouchListener {
        public final Fragment fragment;

        public SwipeListener(Context context, Fragment fragment) {
            super(context);
            this.fragment = fragment;
        }
    }
}
