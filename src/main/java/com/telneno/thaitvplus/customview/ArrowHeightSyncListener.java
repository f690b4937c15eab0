/*
 * Sets the list's moreLayout to the measured height of a RelativeLayout once that layout has been
 * laid out, then unregisters itself so the resize runs on one layout pass only.
 */
package com.telneno.thaitvplus.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class ArrowHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HorizontalListView listView;
    final RelativeLayout layout;

    ArrowHeightSyncListener(HorizontalListView listView, RelativeLayout layout) {
        this.listView = listView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The width fills the parent and the height copies layout.getHeight(), which holds a real
        // value only after a layout pass, so it is read here.
        listView.moreLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        // Before Jelly Bean only removeGlobalOnLayoutListener exists; without the removal this
        // resize would repeat on every later layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
