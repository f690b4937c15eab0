package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

/**
 * Shows the ad view; it is meant to be posted to the UI thread from the ads timer task.
 */
class ShowAdsRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity.AdsTimerTask task;
	
	ShowAdsRunnable(ThaiTvPlusPlayerActivity.AdsTimerTask _a_AdsTimerTaask) {
		this.task = _a_AdsTimerTaask;
	}

	@Override
	public void run() {

		task.activity.adsView.setVisibility(View.VISIBLE);

	}

}
