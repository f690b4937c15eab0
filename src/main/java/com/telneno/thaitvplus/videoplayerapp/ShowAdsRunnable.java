/*
 * Runnable that makes visible the ad view of the activity held by the given AdsTimerTask. It
 * reaches the view through the task's activity field.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class ShowAdsRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity.AdsTimerTask task;
	
	ShowAdsRunnable(ThaiTvPlusPlayerActivity.AdsTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {

		task.activity.adsView.setVisibility(View.VISIBLE);

	}

}
