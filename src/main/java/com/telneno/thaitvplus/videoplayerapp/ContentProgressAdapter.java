/*
 * Gives IMA the content playhead for timing ad breaks. During an ad, or before a positive duration
 * is known, it reports not-ready, using the ad adapter's test with the flag inverted.
 */
package com.telneno.thaitvplus.videoplayerapp;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

class ContentProgressAdapter implements ContentProgressProvider {

	final VideoPlayerWithAdPlayback playback;

	ContentProgressAdapter(VideoPlayerWithAdPlayback playback) {
		super();
		this.playback = playback;
	}

	public VideoProgressUpdate getContentProgress() {
		if (playback.isAdDisplayed || playback.videoPlayer.getDuration() <= 0) {
			return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
		} else {
			return new VideoProgressUpdate(playback.videoPlayer.getCurrentPosition(), playback.videoPlayer.getDuration());
		}
	} 
}
