/*
 * Lets a grid report the full height of all its rows instead of a scrolling window when expanded
 * is set. In that case it measures with an almost unlimited height limit and copies the result
 * into its layout params; otherwise it measures like a plain GridView.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * Starts false; changing it does not request a new layout, so the new mode applies from the
     * next measure pass.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The expanded branch needs layout params, which the view has once it is added to a
        // parent.
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            android.view.ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height in the params makes the parent lay the grid out at its
            // full content height on later passes too.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Call this before the grid is measured, or request a layout afterwards, for the change to
     * show.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
