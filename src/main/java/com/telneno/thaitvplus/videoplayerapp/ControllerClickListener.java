package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Play click handler: hides both play buttons and shows progress before playback starts.
 */
class ControllerClickListener implements View.OnClickListener {

	final VideoPlayerController controller;
	final ImageButton playButton;
	final ImageView centerButton;

	ControllerClickListener(VideoPlayerController videoPlayerController,
			ImageButton pImageButton, ImageView imageView) {
		
		this.controller = videoPlayerController;
		this.playButton = pImageButton;
		this.centerButton = imageView;
	}

	@Override
	public void onClick(View v) {

		playButton.setVisibility(View.GONE);
		centerButton.setVisibility(View.GONE);
		// Progress view is shown before startAds() so the user sees loading at once.
		controller.progressBar.setVisibility(View.VISIBLE);

		controller.startAds();

	}
	
}
