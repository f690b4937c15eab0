/*
 * After the RelativeLayout is measured, resizes the list's moreLayout to that layout's height and
 * unregisters itself so the resize is applied once.
 */
package com.telneno.thaitvplus.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class ListRowHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HorizontalListView listView;
    final RelativeLayout layout;

    ListRowHeightSyncListener(HorizontalListView listView, RelativeLayout layout) {
        this.listView = listView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The height comes from the measured RelativeLayout and the width fills the parent;
        // getHeight() only has a real value after layout.
        listView.moreLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        // Uses the older removal name below Jelly Bean; removing stops this listener from
        // resetting the params on later layout passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
