/*
 * Relays events from the player inside VideoPlayerWithAdPlayback to the registered IMA ad
 * callbacks, but only while the shared isAdDisplayed flag is set. Outside an ad, play, pause,
 * resume and error events are dropped. Completion is split: during an ad it reaches each callback
 * as onEnded; otherwise it goes once to the content-complete listener, if one is set. The flag and
 * the callback list live on the playback object and are written by other code, so each event's
 * route depends on that state when it arrives.
 */
package com.telneno.thaitvplus.videoplayerapp;

import com.telneno.thaitvplus.samplevideoplayer.VideoPlayer.PlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

class AdPlaybackCallbackForwarder implements PlayerCallback {

	final VideoPlayerWithAdPlayback playback;

	AdPlaybackCallbackForwarder(VideoPlayerWithAdPlayback playback) {
		super();
		this.playback = playback;
	}

	public void onPlay() {
		if (playback.isAdDisplayed) {
			java.util.Iterator<VideoAdPlayer.VideoAdPlayerCallback> iterator = playback.adCallbacks.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				VideoAdPlayer.VideoAdPlayerCallback callback = iterator.next();
				callback.onPlay();
			} while (true);
		}
	}

	public void onPause() {
		if (playback.isAdDisplayed) {
			java.util.Iterator<VideoAdPlayer.VideoAdPlayerCallback> iterator = playback.adCallbacks.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				VideoAdPlayer.VideoAdPlayerCallback callback = iterator.next();
				callback.onPause();
			} while (true);
		}
	}

	public void onResume() {
		if (playback.isAdDisplayed) {
			java.util.Iterator<VideoAdPlayer.VideoAdPlayerCallback> iterator = playback.adCallbacks.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				VideoAdPlayer.VideoAdPlayerCallback callback = iterator.next();
				callback.onResume();
			} while (true);
		}
	}

	public void onError() {
		if (playback.isAdDisplayed) {
			java.util.Iterator<VideoAdPlayer.VideoAdPlayerCallback> iterator = playback.adCallbacks.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				VideoAdPlayer.VideoAdPlayerCallback callback = iterator.next();
				callback.onError();
			} while (true);
		}
	}

	public void onCompleted() {
		if (playback.isAdDisplayed) {
			java.util.Iterator<VideoAdPlayer.VideoAdPlayerCallback> iterator = playback.adCallbacks.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				VideoAdPlayer.VideoAdPlayerCallback callback = iterator.next();
				// IMA names completion onEnded, so the player's onCompleted is mapped to it here.
				callback.onEnded();
			} while (true);
		} else
		if (playback.onContentCompleteListener != null) {
			playback.onContentCompleteListener.onContentComplete();
			return;
		}
	}
}
