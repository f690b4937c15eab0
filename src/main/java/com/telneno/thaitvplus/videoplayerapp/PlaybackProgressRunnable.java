/*
 * Polling task that reposts itself on the activity's handler every 500 ms, including after an
 * exception. Each tick matches the layout to the current orientation, drives the buffering view
 * from the playback position, shows a no-connection dialog while playing offline, and counts ticks
 * at the end of the stream. lastOrientation, isControllerShowing, lastPosition and endCounter live
 * on the activity and carry state from one tick to the next.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.res.Configuration;
import android.view.View;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.util.NetworkUtil;

class PlaybackProgressRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;

	PlaybackProgressRunnable(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat) {
		this.activity = thaiTvPlusPlayerActivityForKitkat;
	}

	@Override
	public void run() {
		try {

			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (activity.lastOrientation != activity.getResources().getConfiguration().orientation) {
				}

				// In landscape, onControllerShown or onControllerHidden fires only when the
				// controller's visibility differs from the value remembered on the previous tick.
				if (activity.isControllerShowing != activity.mediaController.isShowing()) {
					activity.isControllerShowing = activity.mediaController.isShowing();
					if (activity.isControllerShowing) {
						activity.onControllerShown();
					} else {
						activity.onControllerHidden();
					}
				}
				activity.lastOrientation = Configuration.ORIENTATION_LANDSCAPE;
			} else {
				if (activity.lastOrientation != activity.getResources().getConfiguration().orientation) {
				}
				// Portrait applies the portrait layout on every tick, not only when the
				// orientation changes.
				activity.applyPortraitLayout();

				activity.lastOrientation = Configuration.ORIENTATION_PORTRAIT;
			}

			if (activity.player != null) {
				// lastPosition comes from the previous tick, about 500 ms earlier.
				activity.currentPosition = activity.player.getCurrentPosition();

				// a position that has not moved while playing means the stream is buffering
				if (activity.lastPosition == activity.currentPosition && activity.player.isPlaying()) {

					activity.bufferingView.setVisibility(View.VISIBLE);

				} else if (activity.isLoading) {

					// While loading, the controller is hidden and the buffering view stays up.
					if (activity.mediaController != null) {
						activity.mediaController.hide();
					}

					activity.bufferingView.setVisibility(View.VISIBLE);

				} else {
					
					// A paused player that is not loading gets its controller shown; the buffering
					// view is hidden in both cases.
					if (!activity.player.isPlaying() && activity.mediaController != null) {
						activity.mediaController.show();
					}
					activity.bufferingView.setVisibility(View.GONE);
				}
				activity.lastPosition = activity.currentPosition;

				// Integer division gives whole seconds; for example, a duration of 125400 ms
				// becomes "125".
				String durationSeconds = String.valueOf(activity.player.getDuration() / 1000);
				String currentPositionSeconds = String.valueOf(activity.player.getCurrentPosition() / 1000);

				if (!NetworkUtil
						.isNetworkAvailable(activity)
						&& (activity.player.isPlaying())) {

					// Polling every 500 ms means this fires for positions whose whole-second value
					// is a multiple of 10, for example 20000 to 20999 ms, so the dialog can be
					// requested on two ticks in a row.
					if (Integer.parseInt(currentPositionSeconds) % 10 == 0) {

						activity.showSorryDialog(activity.getResources()
								.getString(R.string.message_no_connection));

					}
				}

				if (activity.player.isPlaying()) {
					if (currentPositionSeconds
							.equalsIgnoreCase(durationSeconds)) {

						// Counts ticks spent at the final second; after reaching 11 it wraps back
						// to 0.
						activity.endCounter++;
						if (activity.endCounter > 10) {
							activity.endCounter = 0;
						}

					}
				}

			}

			// Reposting at the end keeps the loop going at 500 ms intervals.
			activity.handler.postDelayed(activity.progressRunnable, 500);

		} catch (Exception e) {
			// Repeated here so that an exception in one tick does not stop the polling.
			activity.handler.postDelayed(activity.progressRunnable, 500);
		}
	}
}
