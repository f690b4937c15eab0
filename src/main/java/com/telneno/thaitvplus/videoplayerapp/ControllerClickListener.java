package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Play click handler: hides the play and skip-ads buttons and shows progress before playback starts.
 */
class ControllerClickListener implements View.OnClickListener {

	final VideoPlayerController controller;
	final ImageButton playButton;
	final ImageView skipAdsButton;

	ControllerClickListener(VideoPlayerController videoPlayerController,
			ImageButton playButton, ImageView skipAdsButton) {
		
		this.controller = videoPlayerController;
		this.playButton = playButton;
		this.skipAdsButton = skipAdsButton;
	}

	@Override
	public void onClick(View v) {

		playButton.setVisibility(View.GONE);
		skipAdsButton.setVisibility(View.GONE);
		// Progress view is shown before startAds() so the user sees loading at once.
		controller.progressBar.setVisibility(View.VISIBLE);

		controller.startAds();

	}
	
}
