/*
 * Extends a parallax scroll view so that one outside listener is told about every scroll position
 * change, after the superclass has handled it.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nirhart.parallaxscroll.views.ParallaxScrollView;

public class CustomScrollView extends ParallaxScrollView {

    /**
     * Only one listener is held; each setScrollViewListener call replaces it, and null means
     * scroll changes are not passed on.
     */
    private ScrollViewListener scrollViewListener = null;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass handles the change before the listener runs, so the listener sees the
        // view after its own scroll handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * Receives the view plus the new and previous scroll offsets, letting the callback work out
     * the direction and distance of each change.
     */
    public interface ScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

}
