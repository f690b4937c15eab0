package com.telneno.thaitvplus.videoplayerapp;

/**
 * Sets an empty media URL on the Kitkat (API 19+) activity.
 */
class ResetKitkatPlaybackRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	ResetKitkatPlaybackRunnable(ThaiTvPlusPlayerActivityForKitkat activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.setMediaUrl("");

	}

}
