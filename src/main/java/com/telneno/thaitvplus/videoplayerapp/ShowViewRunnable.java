/*
 * Makes the activity's overlay view visible when run. overlayView is read at run time, so it must
 * be set by then.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class ShowViewRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity activity;

	ShowViewRunnable( ThaiTvPlusPlayerActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		activity.overlayView.setVisibility(View.VISIBLE);
	}
}
