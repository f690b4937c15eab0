/*
 * Runnable that makes visible the ad view of the Kitkat activity reached through the given
 * AdsTimerTask. HideAdsKitkatClickListener hides the same view again.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class ShowAdsTimerRunnable implements Runnable {
	
	final ThaiTvPlusPlayerActivityForKitkat.AdsTimerTask task;
	
	ShowAdsTimerRunnable(ThaiTvPlusPlayerActivityForKitkat.AdsTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {

		task.activity.adsView.setVisibility(View.VISIBLE);

	}

}
