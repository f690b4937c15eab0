/*
 * Every tick compares the playhead with the previous tick to switch the buffering view and the
 * controller, warns when the network is lost, and counts ticks stuck at the stream end before
 * reporting completion. Ticks are posted to the activity's handler 500 ms apart. The task posts
 * the next tick on both the normal path and the exception path.
 */
package com.telneno.thaitvplus.videoplayerapp;

import com.telneno.thaitvplus.R;

/**
 * Periodically checks playback progress, updates the buffering indicator and
 * detects when playback stays at the end of the stream.
 */
class PlaybackProgressTask implements Runnable {

	final ThaiTvPlusPlayerActivity activity;

	PlaybackProgressTask(ThaiTvPlusPlayerActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		try {
			if (activity.videoView != null) {
				if (!activity.playbackFinished) {
					activity.currentPosition = activity.videoView.getCurrentPosition();
					// A position unchanged since the last tick while the video is playing is taken
					// as a stall, so the buffering view is shown.
					if (activity.previousPosition == activity.currentPosition && activity.videoView.isPlaying()) {
						activity.bufferingView.setVisibility(android.view.View.VISIBLE);
					} else if (activity.playbackFinished) {
						if (activity.mediaController != null) {
							activity.mediaController.hide();
						}
						activity.bufferingView.setVisibility(android.view.View.VISIBLE);
					} else {
						if (!activity.videoView.isPlaying()) {
							if (activity.mediaController != null) {
								activity.mediaController.show();
							}
						}
						activity.bufferingView.setVisibility(android.view.View.GONE);
					}
					activity.previousPosition = activity.currentPosition;
					// Both times are whole seconds held as strings. For example, 59999 ms and
					// 59000 ms both give 59, so the end test below matches during the whole last
					// second.
					String durationText = String.valueOf(activity.videoView.getDuration() / 1000L);
					String positionText = String.valueOf(activity.videoView.getCurrentPosition() / 1000L);
					// With no network, the dialog is shown on positions that are multiples of ten
					// seconds (0 s, 10 s, 20 s). Ticks are 500 ms apart, so the same second can
					// show it twice.
					if (!com.telneno.thaitvplus.util.NetworkUtil.isNetworkAvailable(activity) && activity.videoView.isPlaying() && Integer.parseInt(positionText) % 10 == 0) {
						activity.showSorryDialog(activity.getResources().getString(R.string.sorry_network_connection_not_found_when_playing));
					}
					if (activity.videoView.isPlaying() && positionText.equalsIgnoreCase(durationText)) {
						activity.endReachedCount++;
						// More than ten matching ticks are needed, about five seconds at 500 ms.
						// The counter resets only here, not when a tick misses the end.
						if (activity.endReachedCount > 10) {
							activity.playbackFinished = true;
							activity.endReachedCount = 0;
							activity.onPlaybackFinished(true);
						}
					}
				}
			}
			// Posting the next tick on both paths keeps the loop running after an exception.
			activity.handler.postDelayed(activity.progressRunnable, 500L);
		} catch (Exception e) {
			activity.handler.postDelayed(activity.progressRunnable, 500L);
		}
	} 
}
