package com.telneno.thaitvplus.videoplayerapp;

import android.widget.Toast;

import com.sromku.simple.fb.listeners.OnPublishListener;

class PublishToastListener extends OnPublishListener {

	final ThaiTvPlusPlayerActivity activity;

	PublishToastListener( ThaiTvPlusPlayerActivity activity) {
		super();
		this.activity = activity;
	}

	public void onComplete(String obj) {
		showPublishedToast((String) obj);
	}

	public void showPublishedToast(String s) {
		// The published value is not shown; 0 is Toast.LENGTH_SHORT.
		Toast.makeText(activity, "Published successfully", 0).show();
	}
}
