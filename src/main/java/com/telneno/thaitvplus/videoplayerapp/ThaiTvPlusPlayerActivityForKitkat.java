/*
 * Runs the player screen on BasePlayerActivity, supplying its own progress task, volume receiver,
 * exit dialog, init and decrypt runnables, publish listener and dialog dismisser through the
 * overridden factory methods. onCreate assigns progressRunnable and volumeReceiver before
 * super.onCreate, keeps videoView as player, schedules the repeating ad task and clears isLoading
 * once the VideoView is prepared. In landscape it hides contentView, goes full screen and hides
 * the action bar; applyPortraitLayout holds the reverse steps, and the controller shown and hidden
 * methods show or hide the action bar.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sromku.simple.fb.listeners.OnPublishListener;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ContentItemPageElement;

import java.util.TimerTask;

/**
 * The player on API 19 and later: ActivityManager.intentWithBundle opens this one in place of
 * ThaiTvPlusPlayerActivity. It also follows the orientation and the controller in landscape.
 */
public class ThaiTvPlusPlayerActivityForKitkat extends BasePlayerActivity {

	boolean isAdsPlaying;
	VideoPlayerWithAdPlayback player;
	long lastPosition;
	int endCounter;
	boolean isLoading, isControllerShowing;
	int lastOrientation;
	OrientationListener orientationListener;
	/**
	 * Tag handed to confirm() for the action bar's Up, marking where the exit request came from.
	 */
	String backTag = "back";

	/**
	 * Shows the in-player ad view again, on the UI thread.
	 */
	class AdsTimerTask extends TimerTask {

		/**
		 * Gives ShowAdsTimerRunnable, which receives this task, a handle on the outer activity.
		 */
		final ThaiTvPlusPlayerActivityForKitkat activity = ThaiTvPlusPlayerActivityForKitkat.this;

		@Override
		public void run() {
			// A TimerTask runs on the Timer's own thread, so the view work is moved to the UI
			// thread.
			runOnUiThread(new ShowAdsTimerRunnable(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so both exist by the time the base onCreate runs.
		progressRunnable = new PlaybackProgressRunnable(this);
		volumeReceiver = new KitkatVolumeChangeReceiver(this);
		super.onCreate(savedInstanceState);
		player = videoView;
		// getActionBar() returns null when the window has no action bar, so each use here is
		// guarded.
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Disabled again in onDestroy.
		orientationListener = new OrientationListener(this, this);
		findViewById(R.id.ads_close).setOnClickListener(new HideAdsKitkatClickListener(this));
		// First run after ADS_INTERVAL, then every ADS_INTERVAL.
		adsTimer.schedule(new AdsTimerTask(), ADS_INTERVAL, ADS_INTERVAL);
		((android.widget.VideoView) videoView.videoPlayer).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				// Loading ends once the MediaPlayer is prepared; setMediaUrl sets the flag.
				isLoading = false;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted, so it runs after onResume and the base resume have returned.
		handler.post(new ShowVideoLayoutRunnable(this));
	}

	@Override
	protected void onDestroy() {
		// Stops orientation callbacks before the base teardown.
		orientationListener.disable();
		super.onDestroy();
	}

	/** The action bar's Up asks before leaving, as Back does. */
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// android.R.id.home is the Up item; any other item goes to the base handling.
		if (item.getItemId() == android.R.id.home) {
			confirm(getString(R.string.player_exit_title), getString(R.string.player_exit_message),
					getString(R.string.player_ok), getString(R.string.player_cancel), backTag);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAdsComplete(String contentURL) {
		isAdsPlaying = false;
		super.onAdsComplete(contentURL);
	}

	@Override
	void setMediaUrl(String url) {
		// A zero-length URL counts as nothing to load, so isLoading stays false; any other URL
		// keeps it true until onPrepared.
		isLoading = url.length() > 0;
		super.setMediaUrl(url);
	}

	@Override
	public void onCustomViewGeneratorFinish(ContentItemPageElement page) {
		super.onCustomViewGeneratorFinish(page);
		// The refresh is posted, so it runs after this callback returns.
		refreshContentViews();
	}

	void refreshContentViews() {
		handler.post(new RefreshViewRunnable(this));
	}

	/** Landscape: the video fills the screen and the bars show only with the controller. */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Stores the new orientation in the shared screenOrientation field before branching.
		screenOrientation = newConfig.orientation;
		if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			contentView.setVisibility(View.GONE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Starts landscape with the action bar hidden; it comes back only through
			// onControllerShown.
			onControllerHidden();
		}
	}

	void applyPortraitLayout() {
		contentView.setVisibility(View.VISIBLE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (getActionBar() != null) {
			getActionBar().show();
		}
	}

	/**
	 * In landscape, this and onControllerHidden keep the action bar in step with the controls.
	 */
	void onControllerShown() {
		if (getActionBar() != null) {
			getActionBar().show();
		}
	}

	void onControllerHidden() {
		if (getActionBar() != null) {
			getActionBar().hide();
		}
	}

	@Override
	void confirm(String title, String message, String submit, String cancel, String tag) {
		new KitkatExitConfirmDialog(this, this, true, true, title, message, submit, cancel, tag).show();
	}

	@Override
	Runnable initRunnable() {
		return new PlayerInitKitkatRunnable(this);
	}

	@Override
	void decryptStream(String encodedLink) {
		// The playing channel stops while the next link is decoded.
		handler.post(new ResetKitkatPlaybackRunnable(this));
		new KitkatDecryptStreamTask(this).execute(encodedLink);
	}

	@Override
	OnPublishListener publishListener() {
		return new PublishSuccessListener(this);
	}

	@Override
	Runnable dismissRunnable(ProgressDialog dialog) {
		return new DismissProgressRunnable(this, dialog);
	}
}
