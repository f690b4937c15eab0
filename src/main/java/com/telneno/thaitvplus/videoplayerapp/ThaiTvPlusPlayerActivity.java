package com.telneno.thaitvplus.videoplayerapp;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.sromku.simple.fb.listeners.OnPublishListener;
import com.telneno.thaitvplus.R;

import java.util.TimerTask;

/**
 * The player below API 19 (ActivityManager opens ThaiTvPlusPlayerActivityForKitkat from 19 on).
 * It stops watching the stream once it stays at its end, and then plays the chapter's next part.
 */
public class ThaiTvPlusPlayerActivity extends BasePlayerActivity {

	boolean isAdsCompleted;
	android.view.View overlayView;
	long previousPosition;
	boolean playbackFinished;
	int endReachedCount;
	int currentOrientation;
	OrientationLockListener orientationLockListener;

	/**
	 * Shows the in-player ad view again, on the UI thread.
	 */
	class AdsTimerTask extends TimerTask {

		/**
		 * Gives ShowAdsRunnable the activity it works on.
		 */
		final ThaiTvPlusPlayerActivity activity = ThaiTvPlusPlayerActivity.this;

		@Override
		public void run() {
			// A TimerTask runs on the timer's own thread, so the view change is handed to the UI
			// thread.
			runOnUiThread(new ShowAdsRunnable(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both are assigned before super.onCreate, so they are in place while the base class's
		// onCreate runs.
		progressRunnable = new PlaybackProgressTask(this);
		volumeReceiver = new VolumeChangeReceiver(this);
		super.onCreate(savedInstanceState);
		// contentView and screenOrientation are read only after super.onCreate has run.
		overlayView = contentView;
		currentOrientation = screenOrientation;
		orientationLockListener = new OrientationLockListener(this, this);
		orientationLockListener.enable();
		findViewById(R.id.ads_close).setOnClickListener(new HideAdsClickListener(this));
		// The ad view comes back after ADS_INTERVAL, then every ADS_INTERVAL.
		adsTimer.schedule(new AdsTimerTask(), ADS_INTERVAL, ADS_INTERVAL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new ShowViewRunnable(this));
	}

	@Override
	protected void onDestroy() {
		orientationLockListener.disable();
		super.onDestroy();
	}

	@Override
	void playWithAds(String url) {
		// Cleared before the base call starts the ads; onAdsComplete sets it again.
		isAdsCompleted = false;
		super.playWithAds(url);
	}

	@Override
	public void onAdsComplete(String contentURL) {
		isAdsCompleted = true;
		super.onAdsComplete(contentURL);
	}

	@Override
	void setMediaUrl(String url) {
		// Every new URL starts out as not finished.
		playbackFinished = false;
		super.setMediaUrl(url);
	}

	/**
	 * The stream stayed at its end: the chapter's next part plays, if asked and there is one.
	 */
	void onPlaybackFinished(boolean playNext) {
		// chapterSubPosition indexes the content list. For example, with 3 parts, position 1 moves
		// on to 2, while position 2 shows the controls instead.
		if (playNext && chapterList != null
				&& chapterSubPosition + 1 < chapterList.getChapterItemWithAdsElement().getContentList().size()) {
			chapterSubPosition++;
			setMediaUrlFromChapter(true);
		} else {
			mediaController.show();
		}
	}

	@Override
	void confirm(String title, String message, String submit, String cancel, String tag) {
		new ExitConfirmDialog(this, this, true, true, title, message, submit, cancel, tag).show();
	}

	@Override
	Runnable initRunnable() {
		return new PlayerInitRunnable(this);
	}

	@Override
	void decryptStream(String encodedLink) {
		// The playing channel stops while the next link is decoded.
		handler.post(new ResetPlaybackRunnable(this));
		// The reset is only posted, while the decode task is started right away.
		new DecryptStreamTask(this).execute(encodedLink);
	}

	@Override
	OnPublishListener publishListener() {
		return new PublishToastListener(this);
	}

	@Override
	Runnable dismissRunnable(ProgressDialog dialog) {
		return new DismissDialogRunnable(this, dialog);
	}
}
