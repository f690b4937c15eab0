/*
 * Ends a right-arrow fade-out started by ArrowVisibilityRunnable: when the animation finishes, the
 * arrow is set INVISIBLE so the runnable's checks treat it as hidden.
 */
package com.telneno.thaitvplus.customview;

import android.view.View;
import android.view.animation.Animation;

class RightArrowHideListener implements Animation.AnimationListener {
    final ArrowVisibilityRunnable updater;

    RightArrowHideListener(ArrowVisibilityRunnable updater) {
        this.updater = updater;
    }

    public void onAnimationStart(Animation animation) {
        // Nothing to do
    }

    public void onAnimationEnd(Animation animation) {
        updater.scrollListener.horizontalListView.rightArrow.setVisibility(View.INVISIBLE);
        // Clearing makes getAnimation() return null, which ArrowVisibilityRunnable needs before it
        // starts another fade-out on this arrow.
        updater.scrollListener.horizontalListView.rightArrow.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
        // Nothing to do
    }
}
