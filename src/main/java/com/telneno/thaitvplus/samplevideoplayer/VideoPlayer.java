package com.telneno.thaitvplus.samplevideoplayer;

/**
 * A video player that plays both the ads and the content, and reports its events to the
 * registered callbacks.
 */
public interface VideoPlayer {

	/**
	 * Playback events of the player.
	 */
	public interface PlayerCallback {
		public void onPlay();
		public void onPause();
		public void onResume();
		public void onCompleted();
		public void onError();
	}

	public void play();

	public void pause();

	public void stopPlayback();

	public boolean isPlaying();

	public void seekTo(int positionMillis);

	/**
	 * SampleVideoPlayer hides and disables the controls given to it while an ad plays.
	 */
	public void disablePlaybackControls();

	public void enablePlaybackControls();

	public void setVideoPath(String url);

	public int getDuration();

	public int getCurrentPosition();

	/**
	 * There is no way to remove a callback, so a registered one stays for the player's lifetime.
	 */
	public void addPlayerCallback(PlayerCallback callback);
}
