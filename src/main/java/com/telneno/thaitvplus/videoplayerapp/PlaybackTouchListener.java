package com.telneno.thaitvplus.videoplayerapp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for any touch events on the view overlaying the player.
 */
class PlaybackTouchListener implements View.OnTouchListener {

	final com.telneno.thaitvplus.videoplayerapp.VideoPlayerController controller;

	PlaybackTouchListener(com.telneno.thaitvplus.videoplayerapp.VideoPlayerController controller) {
		super();
		this.controller = controller;
	}

	/**
	 * Pauses/resumes the ad on a touch of the video surface.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag = false;
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			if (controller.adPaused) {
				controller.adsManager.pause();
			} else {
				controller.adsManager.resume();
			}
			flag = true;
		}
		return flag;
	}
}
