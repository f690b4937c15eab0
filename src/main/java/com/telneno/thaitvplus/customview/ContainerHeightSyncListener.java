package com.telneno.thaitvplus.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class ContainerHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HorizontalListView listView;
    final RelativeLayout layout;

    ContainerHeightSyncListener(HorizontalListView listView, RelativeLayout layout) {
        this.listView = listView;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The height is copied from the laid-out RelativeLayout; the width fills the parent, and
        // reading getHeight() here avoids the zero it has before layout.
        listView.moreLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        // Jelly Bean added removeOnGlobalLayoutListener; older versions need the older name.
        // Either way the listener runs only until this first call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
