/*
 * Implements the IMA VideoAdPlayer contract on the single video player held by
 * VideoPlayerWithAdPlayback, so ads and content share one surface. Loading or playing an ad sets
 * isAdDisplayed, which switches event forwarding and progress reporting to ad mode.
 */
package com.telneno.thaitvplus.videoplayerapp;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

class AdPlayerAdapter implements VideoAdPlayer {

	final VideoPlayerWithAdPlayback playback;

	AdPlayerAdapter(VideoPlayerWithAdPlayback playback) {
		super();
		this.playback = playback;
	}

	public void playAd() {
		// The flag is set before play so that the player's first onPlay is forwarded to the ad
		// callbacks.
		playback.isAdDisplayed = true;
		playback.videoPlayer.disablePlaybackControls();
		playback.videoPlayer.play();
	}

	public void loadAd(String url) {
		playback.isAdDisplayed = true;
		playback.videoPlayer.setVideoPath(url);
	}

	public void stopAd() {
		playback.videoPlayer.stopPlayback();
	}

	public void pauseAd() {
		playback.videoPlayer.pause();
	}

	public void resumeAd() {
		// Resuming goes through playAd, which sets the ad flag again and keeps the controls
		// disabled.
		playAd();
	}

	public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
		playback.adCallbacks.add(callback);
	}

	public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
		playback.adCallbacks.remove(callback);
	}

	public VideoProgressUpdate getAdProgress() {
		// Reports not-ready when no ad is shown or the duration is zero or negative, as happens
		// before the ad stream has loaded.
		if (!playback.isAdDisplayed || playback.videoPlayer.getDuration() <= 0) {
			return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
		} else {
			return new VideoProgressUpdate(playback.videoPlayer.getCurrentPosition(), playback.videoPlayer.getDuration());
		}
	} 
}
