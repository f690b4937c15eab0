package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

/**
 * Runs on the UI thread for the ads timer task and shows the activity's ad view.
 */
class ShowAdsTimerRunnable implements Runnable {
	
	final ThaiTvPlusPlayerActivityForKitkat.AdsTimerTask task;
	
	ShowAdsTimerRunnable(ThaiTvPlusPlayerActivityForKitkat.AdsTimerTask _a_AdsTimerTask) {
		task = _a_AdsTimerTask;
	}

	@Override
	public void run() {

		task.activity.adsView.setVisibility(View.VISIBLE);

	}

}
