/*
 * Decides when a pull-down gesture may start a refresh by checking whether the registered scroll
 * view or list view is already at its top. A caller first registers one of the two views together
 * with a type code, and canChildScrollUp then checks only the view that matches that code.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.ScrollView;

import com.telneno.thaitvplus.manager.Constant;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The two setters write separate fields, so both views can be set at once; viewType alone
     * decides which one canChildScrollUp looks at.
     */
    ScrollView scrollView;
    ListView listView;
    int viewType;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type should match the constant for scroll views, or canChildScrollUp will ignore this
     * view.
     */
    public void setView(ScrollView scrollView, int type) {
        this.scrollView = scrollView;
        this.viewType = type;
    }

    /**
     * The list is checked only when the type passed is 2.
     */
    public void setView(ListView listView, int type) {
        this.listView = listView;
        this.viewType = type;
    }

    /**
     * SwipeRefreshLayout starts a refresh only when this returns false, so true means the child
     * still has content above it and keeps the gesture for scrolling.
     */
    @Override
    public boolean canChildScrollUp() {
        // False is also what is returned when no view is set, the type matches neither branch, or
        // a check throws, so the refresh gesture stays available in those cases.
        boolean result = false;
        try {
            if (viewType == Constant.SwipeRefreshLayoutTyoe.SWIPE_SCROLLVIEW) {
                if (scrollView != null) {
                    // For example, scrollY 0 gives false and allows a refresh, while scrollY 120
                    // gives true and lets the scroll view scroll back up.
                    result = scrollView.getScrollY() == 0 ? false : true;
                }
            } else if (viewType == 2) {
                if (listView != null) {
                    // At the top only when the first row is position 0 and sits at the top edge.
                    // With no children getChildAt returns null; the catch then leaves result
                    // false.
                    result = (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0) ? false : true;
                }
            }
        } catch (Exception e) {
            // The error is only printed and then swallowed, and result keeps whatever value it
            // held before the throw.
            e.printStackTrace();
        }
        return result;
    }

}
