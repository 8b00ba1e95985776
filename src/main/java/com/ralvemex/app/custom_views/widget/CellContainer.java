/*
 * Places each child in a block of equal grid cells. Cell size is the padded width and height
 * divided by columns and rows; onMeasure sizes every child to exactly its span of cells, and
 * onLayout puts it at its column and row. Occupancy is not stored separately: childAtCell,
 * isBlockFree and findEmptySpot scan the children's CellLayoutParams each time, so removing a
 * child frees its cells at once. The drop helpers turn a pixel into a clamped cell, and
 * dispatchDraw paints optional grid lines and a preview bitmap over the children.
 */
package com.ralvemex.app.custom_views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children on a cols x rows grid of equal cells. Each child carries its cell and span in
 * CellLayoutParams; a cell is taken when a child's block covers it.
 */
public class CellContainer extends ViewGroup {
    public int columns = 4;
    public int rows = 4;
    /**
     * Grid lines stay off until setHideGrid(false).
     */
    public boolean hideGrid = true;
    public Bitmap previewBitmap;
    /**
     * (-1, -1) means no preview; dispatchDraw tests x >= 0 before drawing.
     */
    public final Point previewCell = new Point(-1, -1);
    public final Paint gridPaint = new Paint();
    public final Paint previewPaint = new Paint();

    public CellContainer(Context context) {
        this(context, null);
    }

    public CellContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        gridPaint.setColor(Color.WHITE);
        // Must follow setColor, which resets alpha to the color's own 255; an alpha of 80 out of
        // 255 leaves the lines faint.
        gridPaint.setAlpha(80);
        gridPaint.setStrokeWidth(2f);
        previewPaint.setAlpha(120);
    }

    public void setGridSize(int columns, int rows) {
        // Raised to at least 1 so the cell-size divisions never divide by zero; setGridSize(0, 5)
        // gives a 1 by 5 grid.
        this.columns = Math.max(1, columns);
        this.rows = Math.max(1, rows);
        requestLayout();
    }

    public int getCellSpanH() {
        return columns;
    }

    public int getCellSpanV() {
        return rows;
    }

    /**
     * Integer division drops the remainder: 1083 px across 4 columns gives 270 px cells and leaves
     * 3 px unused on the right.
     */
    public int getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    public int getCellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
    }

    public void addViewToGrid(View view, int x, int y, int xSpan, int ySpan) {
        // The FILL_PARENT sizes are ignored, since onMeasure sizes children from their spans. The
        // view is added at the given cell without any occupancy test, so callers test isBlockFree
        // first if overlap matters.
        view.setLayoutParams(new CellLayoutParams(CellLayoutParams.FILL_PARENT, CellLayoutParams.FILL_PARENT, x, y, xSpan, ySpan));
        addView(view);
    }

    public List<View> getAllCells() {
        // A new list, so callers may remove children while looping over it, as
        // Desktop.removeTagged does.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    /** The child whose block covers the cell, or null. */
    public View childAtCell(Point cell) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof CellLayoutParams) {
                CellLayoutParams lp = (CellLayoutParams) child.getLayoutParams();
                // Ranges are half-open: a child at x 1 with xSpan 2 covers columns 1 and 2, not 3.
                // The first matching child in child order is returned, and children without
                // CellLayoutParams never match.
                if (cell.x >= lp.x && cell.x < lp.x + lp.xSpan && cell.y >= lp.y && cell.y < lp.y + lp.ySpan) {
                    return child;
                }
            }
        }
        return null;
    }

    public View getViewAt(Point cell) {
        return childAtCell(cell);
    }

    public boolean isBlockFree(int x, int y, int xSpan, int ySpan) {
        // The whole block must lie inside the grid: x 3 with xSpan 2 in 4 columns ends at 5 > 4,
        // so it fails.
        if (x < 0 || y < 0 || x + xSpan > columns || y + ySpan > rows) {
            return false;
        }
        Point cell = new Point();
        for (int i = x; i < x + xSpan; i++) {
            for (int j = y; j < y + ySpan; j++) {
                cell.set(i, j);
                if (childAtCell(cell) != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The first free block of the span, row by row, or null when the grid is full. */
    public Point findEmptySpot(int xSpan, int ySpan) {
        // Row-major: row 0 is tried left to right before row 1, and the block's top-left cell is
        // returned.
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                if (isBlockFree(x, y, xSpan, ySpan)) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    public Point findFreeSpace(int xSpan, int ySpan) {
        return findEmptySpot(xSpan, ySpan);
    }

    /** Pixel to cell, clamped to the grid. */
    public void toCellCoordinate(Point out, int x, int y, int xSpan, int ySpan, boolean checkFree) {
        // Held at 1 so that a view not yet laid out, with zero width, doesn't divide by zero.
        int cellWidth = Math.max(1, getCellWidth());
        int cellHeight = Math.max(1, getCellHeight());
        int cx = (x - getPaddingLeft()) / cellWidth;
        int cy = (y - getPaddingTop()) / cellHeight;
        // Clamped so the whole span stays inside: with 4 columns and xSpan 2, x 1000 over 250 px
        // cells gives 4, which is clamped to 2; pixels left of the padding give 0.
        cx = Math.max(0, Math.min(columns - Math.max(1, xSpan), cx));
        cy = Math.max(0, Math.min(rows - Math.max(1, ySpan), cy));
        out.set(cx, cy);
    }

    public void computeSpot(Point out, int x, int y, int xSpan, int ySpan, boolean checkFree) {
        toCellCoordinate(out, x, y, xSpan, ySpan, checkFree);
    }

    /** Layout params of the free block under the pixel, or null when it is taken. */
    public CellLayoutParams getLayoutParamsAt(int x, int y, int xSpan, int ySpan) {
        Point cell = new Point();
        toCellCoordinate(cell, x, y, xSpan, ySpan, true);
        // A taken block gives null, not the nearest free one.
        if (!isBlockFree(cell.x, cell.y, xSpan, ySpan)) {
            return null;
        }
        return new CellLayoutParams(CellLayoutParams.FILL_PARENT, CellLayoutParams.FILL_PARENT, cell.x, cell.y, xSpan, ySpan);
    }

    public CellLayoutParams findSpot(int x, int y, int xSpan, int ySpan) {
        return getLayoutParamsAt(x, y, xSpan, ySpan);
    }

    /** Writes the cell under x,y into out; 1 when it is free, 4 when an item holds it. */
    public int checkDropCell(int x, int y, Point out) {
        toCellCoordinate(out, x, y, 1, 1, false);
        // Only the single cell under the point is tested, whatever span the dragged item has.
        return childAtCell(out) == null ? 1 : 4;
    }

    public int zoneAt(int x, int y, Point out) {
        return checkDropCell(x, y, out);
    }

    public void showPreviewAt(Point cell, Bitmap bitmap) {
        previewCell.set(cell.x, cell.y);
        previewBitmap = bitmap;
        invalidate();
    }

    public void setDropHint(Point cell, Bitmap bitmap) {
        showPreviewAt(cell, bitmap);
    }

    public void clearPreview() {
        previewBitmap = null;
        previewCell.set(-1, -1);
        invalidate();
    }

    public void resetDrag() {
        clearPreview();
    }

    public void setHideGrid(boolean hideGrid) {
        this.hideGrid = hideGrid;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so the grid fills the space offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Computed from the new width rather than getCellWidth, because getWidth still holds the
        // size from the last layout during measure.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children without CellLayoutParams are measured as 1 by 1 but skipped by onLayout.
            int xSpan = 1;
            int ySpan = 1;
            if (child.getLayoutParams() instanceof CellLayoutParams) {
                xSpan = ((CellLayoutParams) child.getLayoutParams()).xSpan;
                ySpan = ((CellLayoutParams) child.getLayoutParams()).ySpan;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth * xSpan), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight * ySpan), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof CellLayoutParams)) {
                continue;
            }
            CellLayoutParams lp = (CellLayoutParams) child.getLayoutParams();
            // With 270 px cells and no padding, x 2 and xSpan 2 give left 540 and right 1080.
            int left = getPaddingLeft() + lp.x * cellWidth;
            int top = getPaddingTop() + lp.y * cellHeight;
            child.layout(left, top, left + lp.xSpan * cellWidth, top + lp.ySpan * cellHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();
        if (!hideGrid) {
            for (int i = 1; i < columns; i++) {
                // Only inner boundaries are drawn: 4 columns give 3 vertical lines, which run the
                // full height including padding.
                canvas.drawLine(getPaddingLeft() + i * cellWidth, 0, getPaddingLeft() + i * cellWidth, getHeight(), gridPaint);
            }
            for (int j = 1; j < rows; j++) {
                canvas.drawLine(0, getPaddingTop() + j * cellHeight, getWidth(), getPaddingTop() + j * cellHeight, gridPaint);
            }
        }
        if (previewBitmap != null && previewCell.x >= 0) {
            // Centres the bitmap in its cell: a 200 px bitmap in a 270 px cell starts 35 px in,
            // while a larger bitmap gets a negative offset and overhangs.
            float left = getPaddingLeft() + previewCell.x * cellWidth + (cellWidth - previewBitmap.getWidth()) / 2f;
            float top = getPaddingTop() + previewCell.y * cellHeight + (cellHeight - previewBitmap.getHeight()) / 2f;
            canvas.drawBitmap(previewBitmap, left, top, previewPaint);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params fail this test, so ViewGroup replaces them through generateLayoutParams
        // when the child is added.
        return p instanceof CellLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // The first free 1 by 1 cell, or (0, 0) when the grid is full, overlapping whatever is
        // there.
        Point spot = findEmptySpot(1, 1);
        return new CellLayoutParams(CellLayoutParams.FILL_PARENT, CellLayoutParams.FILL_PARENT, spot == null ? 0 : spot.x, spot == null ? 0 : spot.y, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params are dropped, width and height included, and the child gets a free 1 by 1
        // cell.
        return p instanceof CellLayoutParams ? p : generateDefaultLayoutParams();
    }

    public static class CellLayoutParams extends ViewGroup.LayoutParams {
        public int x;
        public int y;
        public int xSpan;
        public int ySpan;

        public CellLayoutParams(int width, int height, int x, int y, int xSpan, int ySpan) {
            super(width, height);
            this.x = x;
            this.y = y;
            // Spans below 1 are raised to 1; x and y are kept as given, even outside the grid.
            this.xSpan = Math.max(1, xSpan);
            this.ySpan = Math.max(1, ySpan);
        }

        public int getCellX() {
            return x;
        }

        public int getCellY() {
            return y;
        }
    }
}
