/*
 * Publish callback for the Kitkat player. onComplete forwards the response to showSuccess, which
 * shows a short toast over the activity.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.widget.Toast;

import com.sromku.simple.fb.listeners.OnPublishListener;

class PublishSuccessListener extends OnPublishListener {

	final ThaiTvPlusPlayerActivityForKitkat activity;

	PublishSuccessListener(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat) {
		super();

		this.activity = thaiTvPlusPlayerActivityForKitkat;
	}

	@Override
	public void onComplete(String response) {
		showSuccess(response);
	}

	/**
	 * Tells the user that the post was published.
	 *
	 * @param response
	 */
	public void showSuccess(String response) {
		// The response text is not included in the toast; the message is fixed.
		Toast.makeText(activity,
				"Published successfully",
				Toast.LENGTH_SHORT).show();

	}

}
