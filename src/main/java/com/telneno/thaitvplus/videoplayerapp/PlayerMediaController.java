/*
 * Builds a horizontal strip of controls in code: a play/pause button, the current time, a position
 * bar, the total time and a volume bar bound to the music stream. show() refreshes the icon, makes
 * the strip visible, schedules this object's own run() to hide it after SHOW_TIMEOUT and starts
 * progressUpdater, which reposts itself each second only while visible. Touching either bar
 * cancels both pending callbacks, and releasing it calls show() again. setPlayer must come before
 * show() or a click, since those read the player.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.samplevideoplayer.VideoPlayer;

import java.util.Locale;

/**
 * The player's controls: play/pause, a position bar between the current and total times, and a
 * volume bar on the music stream. show() keeps them up for a few seconds, the position kept up to
 * date; they stay hidden while disabled (during an ad).
 */
public class PlayerMediaController extends LinearLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, Runnable {

	/**
	 * Milliseconds from the latest show() to the auto-hide in run(); each show() restarts this
	 * count.
	 */
	static final int SHOW_TIMEOUT = 3000;

	private final ImageButton playPauseButton;
	private final SeekBar volumeSeekBar;
	final SeekBar positionSeekBar;
	final TextView currentTimeText;
	private final TextView totalTimeText;
	private final AudioManager audioManager;
	/**
	 * updatePlayPause tolerates this being null; the other readers expect it set.
	 */
	private VideoPlayer player;

	public PlayerMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		playPauseButton = new ImageButton(context);
		playPauseButton.setContentDescription(context.getString(R.string.mediacontroller_play_pause));
		playPauseButton.setOnClickListener(this);
		addView(playPauseButton);
		// The four-argument constructor takes the style as its default style resource, so the text
		// look comes from R.style.MediaController_Text.
		currentTimeText = new TextView(context, null, 0, R.style.MediaController_Text);
		addView(currentTimeText);
		positionSeekBar = new SeekBar(context, null, 0, R.style.MediaController_SeekBar);
		positionSeekBar.setOnSeekBarChangeListener(this);
		// Width 0 with weight 2, against the volume bar's weight 1, so the two bars split the
		// width left after the button and texts 2:1.
		addView(positionSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
		totalTimeText = new TextView(context, null, 0, R.style.MediaController_Text);
		addView(totalTimeText);
		volumeSeekBar = new SeekBar(context);
		// The bar's range is the stream's index range, so progress maps straight to a volume
		// index; with a maximum of 15, progress 7 sets index 7.
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setOnSeekBarChangeListener(this);
		addView(volumeSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setPlayer(VideoPlayer player) {
		this.player = player;
	}

	/**
	 * Only VISIBLE counts as showing; hide() and run() both use GONE.
	 */
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

	public void show() {
		// A disabled controller ignores show(), leaving its visibility and pending callbacks as
		// they are.
		if (!isEnabled()) {
			return;
		}
		updatePlayPause();
		setVisibility(View.VISIBLE);
		// Removing before posting keeps a single pending hide, so repeated show() calls push the
		// hide back to SHOW_TIMEOUT after the latest call.
		removeCallbacks(this);
		postDelayed(this, SHOW_TIMEOUT);
		// Cancels any pending update before running one now, so the one-second chain never runs
		// twice over.
		removeCallbacks(progressUpdater);
		progressUpdater.run();
	}

	public void hide() {
		removeCallbacks(this);
		removeCallbacks(progressUpdater);
		setVisibility(View.GONE);
	}

	/** Moves the position bar and the times to the player's, every second while showing. */
	private final Runnable progressUpdater = new Runnable() {
		@Override
		public void run() {
			// A negative duration is clamped to 0 for the bar's max and the total text.
			int duration = Math.max(player.getDuration(), 0);
			int position = player.getCurrentPosition();
			positionSeekBar.setMax(duration);
			positionSeekBar.setProgress(position);
			currentTimeText.setText(stringForTime(position));
			totalTimeText.setText(stringForTime(duration));
			// Checked after the update, so one last refresh still happens after run() hides the
			// view; the chain then stops.
			if (isShowing()) {
				postDelayed(this, 1000);
			}
		}
	};

	private static String stringForTime(int millis) {
		int seconds = millis / 1000;
		// Truncates to whole seconds: 3725000 ms is 3725 s, at least 3600, so it prints 1:02:05,
		// while 65400 ms prints 01:05.
		return seconds >= 3600
				? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
				: String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/** Auto-hide after SHOW_TIMEOUT. */
	@Override
	public void run() {
		// Leaves progressUpdater pending; its next run sees isShowing() false and does not repost.
		setVisibility(View.GONE);
	}

	/**
	 * Moves the volume bar to the given stream volume index without changing the volume.
	 */
	public void forceSetVolumeSeekBar(int volumeIndex) {
		// The listener is detached around setProgress and reattached so later drags still set the
		// volume.
		volumeSeekBar.setOnSeekBarChangeListener(null);
		volumeSeekBar.setProgress(volumeIndex);
		volumeSeekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onClick(View view) {
		if (player.isPlaying()) {
			player.pause();
		} else {
			player.play();
		}
		show();
	}

	private void updatePlayPause() {
		playPauseButton.setImageResource(player != null && player.isPlaying()
				? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user changes act: on the position bar progress is milliseconds, as progressUpdater
		// sets the max to the duration, and the time text follows at once since the updater is
		// stopped while touching; the other bar is the volume bar, whose progress is a stream
		// index.
		if (fromUser && seekBar == positionSeekBar) {
			player.seekTo(progress);
			currentTimeText.setText(stringForTime(progress));
		} else if (fromUser) {
			// Flags 0: no system volume panel and no sound for this change.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Holding a bar keeps the controls up and stops progressUpdater from moving the position
		// bar under the finger.
		removeCallbacks(this);
		removeCallbacks(progressUpdater);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Restarts both the hide timer and the position refresh after release.
		show();
	}
}
