/*
 * Plays video through Android's VideoView and reports play, pause, resume, completion and error to
 * every registered PlayerCallback. The VideoView completion and error listeners are this object
 * itself, set in the constructor. The paused flag tells start whether to report onResume or
 * onPlay. disablePlaybackControls and enablePlaybackControls act on the optional controls view
 * given by setPlaybackControls.
 */
package com.telneno.thaitvplus.samplevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoPlayer over Android's VideoView. The playback controls given with setPlaybackControls are
 * disabled while an ad plays.
 */
public class SampleVideoPlayer extends android.widget.VideoView implements VideoPlayer,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private final List<PlayerCallback> callbacks = new ArrayList<PlayerCallback>();
	private View playbackControls;
	/**
	 * This flag is true only from pause until the next start, stopPlayback or setVideoPath.
	 */
	private boolean paused;

	public SampleVideoPlayer(Context context) {
		this(context, null);
	}

	public SampleVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnCompletionListener(this);
		setOnErrorListener(this);
	}

	public void setPlaybackControls(View controls) {
		playbackControls = controls;
	}

	@Override
	public void play() {
		// play goes through start, so the callbacks also fire when play is used.
		start();
	}

	@Override
	public void start() {
		super.start();
		// Every callback sees the same flag because it is cleared only after the loop. For
		// example, pause then start reports onPause and then onResume, while pause, setVideoPath,
		// start reports onPlay.
		for (PlayerCallback callback : callbacks) {
			if (paused) {
				callback.onResume();
			} else {
				callback.onPlay();
			}
		}
		paused = false;
	}

	@Override
	public void pause() {
		super.pause();
		paused = true;
		for (PlayerCallback callback : callbacks) {
			callback.onPause();
		}
	}

	@Override
	public void stopPlayback() {
		super.stopPlayback();
		paused = false;
	}

	@Override
	public void setVideoPath(String url) {
		// The flag is cleared before the new path is set, so the first start on a new video
		// reports onPlay.
		paused = false;
		super.setVideoPath(url);
	}

	@Override
	public void disablePlaybackControls() {
		if (playbackControls != null) {
			// Disabling hides the controls and turns them off. Enabling only turns them back on
			// and leaves their visibility as it is.
			playbackControls.setVisibility(View.GONE);
			playbackControls.setEnabled(false);
		}
	}

	@Override
	public void enablePlaybackControls() {
		if (playbackControls != null) {
			playbackControls.setEnabled(true);
		}
	}

	@Override
	public void addPlayerCallback(PlayerCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		for (PlayerCallback callback : callbacks) {
			callback.onCompleted();
		}
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		for (PlayerCallback callback : callbacks) {
			callback.onError();
		}
		// Returning true marks the error as handled, so VideoView does not show its own error
		// dialog and the completion listener is not called for it.
		return true;
	}
}
