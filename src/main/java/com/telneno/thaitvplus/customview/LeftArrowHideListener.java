/*
 * Ends a left-arrow fade-out started by ArrowVisibilityRunnable: when the animation finishes, the
 * arrow is set INVISIBLE, the state the runnable checks before deciding to fade it back in.
 */
package com.telneno.thaitvplus.customview;

import android.view.View;
import android.view.animation.Animation;

class LeftArrowHideListener implements Animation.AnimationListener {
    final ArrowVisibilityRunnable updater;

    LeftArrowHideListener(ArrowVisibilityRunnable updater) {
        this.updater = updater;
    }

    public void onAnimationStart(Animation animation) {
        // Nothing to do
    }

    public void onAnimationEnd(Animation animation) {
        updater.scrollListener.horizontalListView.leftArrow.setVisibility(View.INVISIBLE);
        // Clearing makes getAnimation() return null again, which ArrowVisibilityRunnable requires
        // before it will start another fade-out.
        updater.scrollListener.horizontalListView.leftArrow.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
        // Nothing to do
    }
}
