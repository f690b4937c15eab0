package com.telneno.thaitvplus.videoplayerapp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for any touch events on the view overlaying the player.
 */
class PlaybackTouchListener implements View.OnTouchListener {

	final VideoPlayerController controller;

	PlaybackTouchListener(VideoPlayerController controller) {
		super();
		this.controller = controller;
	}

	/**
	 * Pauses/resumes the ad on a touch of the video surface.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (controller.adPaused) {
				controller.adsManager.pause();
			} else {
				controller.adsManager.resume();
			}
			handled = true;
		}
		return handled;
	}
}
