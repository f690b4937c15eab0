/*
 * Animation listener that sets the chapter fragment's loadMoreLayout to GONE when the animation
 * ends, so it leaves the layout only after the animation has played to the end.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {

	final SelectChapterListFragment chapterFragment;

	HideViewAnimationListener(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		chapterFragment.loadMoreLayout.setVisibility(View.GONE);
	}
}
