/*
 * Decrypts an encoded stream link off the main thread. Back on the main thread it either builds a
 * VideoPlayerController that plays the ad before the stream, or, when there is no ad URL, passes
 * the stream URL straight to the activity's onAdsComplete. The activity's isDecrypting flag is set
 * in onPreExecute and cleared on cancel, and it decides whether doInBackground runs the decryptor
 * at all.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.telneno.thaitvplus.util.JNDecryptTV;

class DecryptStreamTask extends AsyncTask<String, Void, String> {

	final ThaiTvPlusPlayerActivity activity;
	
	String decryptedUrl;

	DecryptStreamTask(ThaiTvPlusPlayerActivity activity) {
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

			// If a cancel has already cleared the flag, nothing is decrypted and the result is
			// null.
			if (activity.isDecrypting) {
				JNDecryptTV decryptor = new JNDecryptTV();
				decryptedUrl = decryptor.decrypt(encodedLinks[0]);
				return decryptedUrl;
			}

		} catch (Exception e) {
			// Any decryption failure becomes null, which onPostExecute turns into the "Cannot
			// play" toast.
			return null;
		}

		return null;
	}

	@Override
	protected void onPostExecute(String url) {
		super.onPostExecute(url);

		if (url != null) {

			if (!TextUtils.isEmpty(activity.adsUrl)) {

				// Each new ad run starts as not completed.
				activity.isAdsCompleted = false;

				if (activity.mVideoPlayerController != null) {
					activity.mVideoPlayerController = null;
				}
				// The controller gets both the ad URL and the decrypted stream URL.
				activity.mVideoPlayerController = new VideoPlayerController(activity, activity, activity.videoView,
						activity.playButton, activity.skipAdsButton, activity.adsProgressBar,
						activity.videoLayout, true, activity.adsUrl, url);
			} else {

				activity.onAdsComplete(url);

			}

		} else {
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
