/*
 * Decrypts an encoded stream link in the background for ThaiTvPlusPlayerActivityForKitkat. With an
 * ad URL it builds a VideoPlayerController that gets both URLs; without one it hands the stream
 * URL to onAdsComplete. The isDecrypting flag, set before execution and cleared on cancel, decides
 * whether decryption runs.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.telneno.thaitvplus.util.JNDecryptTV;

/**
 * Kitkat (API 19+) decrypt task; unlike the other version, it also marks ads as playing when an ad
 * is started.
 */
class KitkatDecryptStreamTask extends AsyncTask<String, Void, String> {

	final ThaiTvPlusPlayerActivityForKitkat activity;

	String decryptedUrl;

	KitkatDecryptStreamTask(ThaiTvPlusPlayerActivityForKitkat activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.isDecrypting = true;
	}

	@Override
	protected String doInBackground(String... encodedLinks) {

		try {

			// When the flag was cleared by a cancel, no decryption is attempted and the result is
			// null.
			if (activity.isDecrypting) {
				JNDecryptTV decryptor = new JNDecryptTV();
				decryptedUrl = decryptor.decrypt(encodedLinks[0]);
				return decryptedUrl;
			}

		} catch (Exception e) {
			// Any failure in the decryptor yields null, which leads to the "Cannot play" toast.
			return null;
		}

		return null;
	}

	@Override
	protected void onPostExecute(String url) {
		super.onPostExecute(url);

		if (url != null) {

			if (!TextUtils.isEmpty(activity.adsUrl)) {

				// This path neither resets isAdsCompleted nor clears the previous controller
				// before replacing it.
				activity.mVideoPlayerController = new VideoPlayerController(activity, activity, activity.videoView,
						activity.playButton, activity.skipAdsButton, activity.adsProgressBar,
						activity.videoLayout, true, activity.adsUrl, url);
				activity.isAdsPlaying = true;
			} else {

				activity.onAdsComplete(url);

			}

		} else {
			// Shown both for a failed decryption and for a cancelled run that returned null.
			Toast.makeText(activity.getApplicationContext(),
					"Cannot play this channel.",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCancelled() {

		if (activity.isDecrypting) {
			activity.isDecrypting = false;
		}
	}

	@Override
	protected void onCancelled(String result) {
		super.onCancelled(result);
	}

}
