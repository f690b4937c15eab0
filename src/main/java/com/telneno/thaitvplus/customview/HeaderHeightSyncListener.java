/*
 * Once the given RelativeLayout has been laid out, copies its height onto the list's moreLayout
 * and detaches itself so this happens a single time.
 */
package com.telneno.thaitvplus.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class HeaderHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HorizontalListView listView;
    final RelativeLayout layout;

    HeaderHeightSyncListener(HorizontalListView listView, RelativeLayout layout) {
        this.listView = listView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Width MATCH_PARENT, height taken from the laid-out RelativeLayout; before a layout pass
        // getHeight() would give 0.
        listView.moreLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        // The pre-Jelly Bean branch uses the older removal method; without removal every later
        // layout pass would reset these params again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
