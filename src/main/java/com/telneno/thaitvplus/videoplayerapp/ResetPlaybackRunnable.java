package com.telneno.thaitvplus.videoplayerapp;

/**
 * Posts an empty media URL to the activity, clearing the current source.
 */
class ResetPlaybackRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity activity;
	
	ResetPlaybackRunnable(ThaiTvPlusPlayerActivity _a_thaiPlayerActivity) {
		this.activity = _a_thaiPlayerActivity;
	}

	@Override
	public void run() {

		activity.setMediaUrl("");

	}

}
