/*
 * Gives the list's moreLayout the same height as a RelativeLayout after that layout is measured,
 * and then removes itself from the view tree observer.
 */
package com.telneno.thaitvplus.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class FooterHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HorizontalListView listView;
    final RelativeLayout layout;

    FooterHeightSyncListener(HorizontalListView listView, RelativeLayout layout) {
        this.listView = listView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // layout.getHeight() is only valid after layout, which is why this runs inside
        // onGlobalLayout; the width matches the parent.
        listView.moreLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        // Removing the listener keeps the resize from firing again on each layout; the older
        // method name is the only one available before Jelly Bean.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
