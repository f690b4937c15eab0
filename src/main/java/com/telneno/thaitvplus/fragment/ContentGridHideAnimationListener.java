/*
 * Animation listener that sets the content grid fragment's adContainer to GONE once the animation
 * ends, so the ad area leaves the layout only after its animation has played.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;
import android.view.animation.Animation;

class ContentGridHideAnimationListener implements Animation.AnimationListener {

	final ContentGridListFragment contentGridFragment;

	ContentGridHideAnimationListener(ContentGridListFragment fragment) {
		this.contentGridFragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {

		contentGridFragment.adContainer.setVisibility(View.GONE);
	}

}
