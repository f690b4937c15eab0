/*
 * Animation listener that sets the TV grid's footerLayout to GONE when the hide animation ends, so
 * the slide-out plays before the footer leaves the layout; hideFooter attaches it.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideFooterAnimationListener implements Animation.AnimationListener {

	final TVGridListFragment tvGridFragment;

	HideFooterAnimationListener(TVGridListFragment fragment) {
		this.tvGridFragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		tvGridFragment.footerLayout.setVisibility(View.GONE);
	}
}
