package com.telneno.thaitvplus.videoplayerapp;

/**
 * Sets an empty media URL on the older-platform activity.
 */
class ResetKitkatPlaybackRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	ResetKitkatPlaybackRunnable(ThaiTvPlusPlayerActivityForKitkat _a_thaiPlayerActivityForKitkat) {
		this.activity = _a_thaiPlayerActivityForKitkat;
	}

	@Override
	public void run() {

		activity.setMediaUrl("");

	}

}
