/*
 * Hides the radio list's loading footer once the animation it is attached to finishes; start and
 * repeat need no action.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
	final RadioGridListFragment fragment;
	
	
	HideOnAnimationEndListener(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void onAnimationStart(Animation animation) {

	}


	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.loadingFooter.setVisibility(View.GONE);
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
