/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; a playback position and
 * duration, or VIDEO_TIME_NOT_READY while they are unknown.
 */
package com.google.ads.interactivemedia.v3.api.player;

public class VideoProgressUpdate {

	public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

	private final long currentTime;
	private final long duration;

	public VideoProgressUpdate(long currentTime, long duration) {
		this.currentTime = currentTime;
		this.duration = duration;
	}
}
