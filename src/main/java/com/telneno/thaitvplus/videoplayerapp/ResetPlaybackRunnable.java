/*
 * Runnable that passes an empty string to ThaiTvPlusPlayerActivity.setMediaUrl each time it runs.
 */
package com.telneno.thaitvplus.videoplayerapp;

class ResetPlaybackRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity activity;
	
	ResetPlaybackRunnable(ThaiTvPlusPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.setMediaUrl("");

	}

}
