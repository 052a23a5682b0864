/*
 * Grid layout manager that sizes its column count to the space available so each column stays near
 * a fixed width. The span count is recomputed only when the column width changes or the
 * RecyclerView's size differs from the last pass; GridLayoutManager then does the layout.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean columnWidthChanged = true;
    private int lastWidth;
    private int lastHeight;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1); // Initial span count is 1
        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int newColumnWidth) {
        // Widths that are non-positive or unchanged are ignored, so the flag is raised only when a
        // new usable width arrives.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            columnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if ((columnWidthChanged || getWidth() != lastWidth || getHeight() != lastHeight) && columnWidth > 0) {
            int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }
            // For a vertical grid 1080 wide with no padding and a column width of 500, 1080/500
            // gives 2 spans. A space of 400 gives 0, and max raises it to 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            // Cleared so later layout passes keep this span count until a different column width
            // is set or the available space changes.
            columnWidthChanged = false;
            lastWidth = getWidth();
            lastHeight = getHeight();
        }
        super.onLayoutChildren(recycler, state);
    }
}
