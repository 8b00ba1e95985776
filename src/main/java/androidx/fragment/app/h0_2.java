package androidx.fragment.app;

import android.view.View;

/**
 * View binding of the layouts made of a root and two views (videos_fragment: root, loading,
 * rv_videos; the pager layout: root, root, vp_home). b is the root, c the second view and d the
 * third; the trailing int tells the layouts apart.
 */
public final class h0_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public h0_2(Object b, Object c, Object d, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    /** The root view. */
    public final View j() {
        return (View) b;
    }
}
