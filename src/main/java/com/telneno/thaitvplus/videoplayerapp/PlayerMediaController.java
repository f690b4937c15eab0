package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.telneno.thaitvplus.samplevideoplayer.VideoPlayer;

/**
 * The player's controls: play/pause and a volume bar on the music stream. show() keeps them up
 * for a few seconds; they stay hidden while disabled (during an ad).
 */
public class PlayerMediaController extends LinearLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, Runnable {

	static final int SHOW_TIMEOUT = 3000;

	private final ImageButton playPauseButton;
	private final SeekBar volumeSeekBar;
	private final AudioManager audioManager;
	private VideoPlayer player;

	public PlayerMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		playPauseButton = new ImageButton(context);
		playPauseButton.setContentDescription(context.getString(com.telneno.thaitvplus.R.string.mediacontroller_play_pause));
		playPauseButton.setOnClickListener(this);
		addView(playPauseButton);
		volumeSeekBar = new SeekBar(context);
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setOnSeekBarChangeListener(this);
		addView(volumeSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setPlayer(VideoPlayer player) {
		this.player = player;
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE;
	}

	public void show() {
		if (!isEnabled()) {
			return;
		}
		updatePlayPause();
		setVisibility(View.VISIBLE);
		removeCallbacks(this);
		postDelayed(this, SHOW_TIMEOUT);
	}

	public void hide() {
		removeCallbacks(this);
		setVisibility(View.GONE);
	}

	/** Auto-hide after SHOW_TIMEOUT. */
	@Override
	public void run() {
		setVisibility(View.GONE);
	}

	/**
	 * Moves the volume bar to the given stream volume index without changing the volume.
	 */
	public void forceSetVolumeSeekBar(int volumeIndex) {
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
		if (fromUser) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		removeCallbacks(this);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		show();
	}
}
