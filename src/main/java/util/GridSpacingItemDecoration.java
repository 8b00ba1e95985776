/*
 * Gives each grid cell offsets so that the gaps between columns add up to spacingLeftRight. The
 * column comes from position % spanCount, which holds only when every item takes exactly one span.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid: spacingLeftRight between columns, spacingTop between
 * rows; with includeEdge the outer edges get the same spacing.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacingLeftRight;
    private final int spacingTop;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacingLeftRight, int spacingTop, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingLeftRight = spacingLeftRight;
        this.spacingTop = spacingTop;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // The multiplication happens before the integer division. With spanCount 3 and spacing
            // 30, the left/right offsets of the three columns are 30/10, 20/20 and 10/30, so the
            // outer edges get 30 and each inner gap gets 10+20=30.
            outRect.left = spacingLeftRight - column * spacingLeftRight / spanCount;
            outRect.right = (column + 1) * spacingLeftRight / spanCount;
            if (position < spanCount) {
                outRect.top = spacingTop;
            }
            outRect.bottom = spacingTop;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0: inner gaps of 30 and no
            // outer space. Only rows after the first get a top gap, and no row gets a bottom gap.
            outRect.left = column * spacingLeftRight / spanCount;
            outRect.right = spacingLeftRight - (column + 1) * spacingLeftRight / spanCount;
            if (position >= spanCount) {
                outRect.top = spacingTop;
            }
        }
    }
}
