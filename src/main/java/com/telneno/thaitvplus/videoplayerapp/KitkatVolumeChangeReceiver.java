/*
 * Broadcast receiver that, on every broadcast it gets, reads the current music-stream volume from
 * AudioManager. It copies that value into the Kitkat activity's media controller volume seek bar,
 * so the bar follows volume changes made outside it.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class KitkatVolumeChangeReceiver extends BroadcastReceiver {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	KitkatVolumeChangeReceiver(
			ThaiTvPlusPlayerActivityForKitkat activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Skipped while no controller exists.
		if (activity.mediaController != null) {

			try {
				AudioManager audioManager = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				int volume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);

				// Any exception while reading the volume or updating the bar is ignored.
				activity.mediaController.forceSetVolumeSeekBar(volume);

			} catch (Exception e) {
			}

		}
	}

}
