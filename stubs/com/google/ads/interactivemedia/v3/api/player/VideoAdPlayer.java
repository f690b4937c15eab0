/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; the ad player the app
 * implements over its own video player, and the callbacks it reports playback to.
 */
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {

	void playAd();

	void loadAd(String url);

	void stopAd();

	void pauseAd();

	void resumeAd();

	void addCallback(VideoAdPlayerCallback callback);

	void removeCallback(VideoAdPlayerCallback callback);

	VideoProgressUpdate getAdProgress();

	interface VideoAdPlayerCallback {

		void onPlay();

		void onPause();

		void onResume();

		void onError();

		void onEnded();
	}
}
