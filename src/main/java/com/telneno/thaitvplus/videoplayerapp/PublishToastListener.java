/*
 * Handles a finished publish from the simple Facebook library by showing a short fixed
 * confirmation toast on the activity.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.widget.Toast;

import com.sromku.simple.fb.listeners.OnPublishListener;

class PublishToastListener extends OnPublishListener {

	final ThaiTvPlusPlayerActivity activity;

	PublishToastListener( ThaiTvPlusPlayerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only completion is handled here; the response is handed to the toast helper.
	 */
	public void onComplete(String response) {
		showPublishedToast(response);
	}

	public void showPublishedToast(String response) {
		// The published value is not shown.
		Toast.makeText(activity, "Published successfully", Toast.LENGTH_SHORT).show();
	}
}
