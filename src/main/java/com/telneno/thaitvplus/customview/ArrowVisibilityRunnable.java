/*
 * Shows or hides the left and right scroll arrows of a HorizontalListView from the list's scroll
 * position. The left arrow fades out while the first item is visible and fades in otherwise. The
 * right arrow fades out once the last item's right edge fits inside the list width and fades in
 * otherwise. Fade-outs finish in LeftArrowHideListener and RightArrowHideListener, which set the
 * arrow INVISIBLE when the animation ends.
 */
package com.telneno.thaitvplus.customview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.customview.HorizontalListView.onHorizontalListScroll;

class ArrowVisibilityRunnable implements Runnable {
    final onHorizontalListScroll scrollListener;

    ArrowVisibilityRunnable(onHorizontalListScroll scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // Any exception while reading the list or starting animations is caught and dropped, so
        // that update leaves the arrows unchanged.
        try {
            if (scrollListener.horizontalListView.listView.getFirstVisiblePosition() == 0) {
                // The getAnimation() == null check keeps a running fade-out from being restarted;
                // the arrow becomes INVISIBLE only when its hide listener sees the animation end.
                if (scrollListener.horizontalListView.leftArrow.getVisibility() != View.INVISIBLE && scrollListener.horizontalListView.leftArrow.getAnimation() == null) {
                    Animation animation = AnimationUtils.loadAnimation(scrollListener.horizontalListView.activity, R.anim.fade_out);
                    animation.setAnimationListener(new LeftArrowHideListener(this));
                    scrollListener.horizontalListView.leftArrow.startAnimation(animation);
                }
            } else {
                // Any state other than VISIBLE, such as INVISIBLE after a fade-out, triggers a
                // fade-in; visibility is set first so the fade-in can be drawn.
                if (scrollListener.horizontalListView.leftArrow.getVisibility() != View.VISIBLE) {
                    scrollListener.horizontalListView.leftArrow.setVisibility(View.VISIBLE);
                    scrollListener.horizontalListView.leftArrow.startAnimation(AnimationUtils.loadAnimation(scrollListener.horizontalListView.activity, R.anim.fade_in));
                }
            }

            int lastItemVisible = scrollListener.horizontalListView.listView.getLastVisiblePosition();
            if (lastItemVisible == scrollListener.horizontalListView.listView.getCount() - 1) {
                // Seeing the last item is not enough: if getChildRight returns 640 for a list 600
                // wide, 640 > 600 and the right arrow stays.
                if (scrollListener.horizontalListView.getChildRight(lastItemVisible) <= scrollListener.horizontalListView.listView.getWidth()) {
                    if (scrollListener.horizontalListView.rightArrow.getVisibility() != View.INVISIBLE && scrollListener.horizontalListView.rightArrow.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(scrollListener.horizontalListView.activity, R.anim.fade_out);
                        animation.setAnimationListener(new RightArrowHideListener(this));
                        scrollListener.horizontalListView.rightArrow.startAnimation(animation);
                    }
                }
            } else {
                // Reached only when the last item is not visible; a partly visible last item skips
                // both branches and leaves the right arrow as it is.
                if (scrollListener.horizontalListView.rightArrow.getVisibility() != View.VISIBLE) {
                    scrollListener.horizontalListView.rightArrow.setVisibility(View.VISIBLE);
                    scrollListener.horizontalListView.rightArrow.startAnimation(AnimationUtils.loadAnimation(scrollListener.horizontalListView.activity, R.anim.fade_in));
                }
            }
        } catch (Exception e) {
        }
    }
}
