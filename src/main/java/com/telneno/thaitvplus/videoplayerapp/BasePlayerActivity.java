/*
 * Base activity of the video players. onCreate binds the shared views and the ad-capable player,
 * and the first onCreateOptionsMenu posts the subclass's init runnable. Chapter playback goes
 * through playWithAds, which plays the pre-roll from adsUrl when one is set and then hands the
 * content URL to onAdsComplete and setMediaUrl. A season is first fetched through the content API
 * and CustomContentItemGeneratorTask, and its finished page picks the chapter to play. A TV
 * channel shows one button per link and passes the chosen link to the subclass's decryptStream.
 * Errors from either task end in the throttled sorry dialog.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnPublishListener;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.activity.MoreInfoActivity;
import com.telneno.thaitvplus.customview.GridViewExpendable;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.customview.TitleInPlayerView;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.dao.TVContentLinkElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.samplevideoplayer.SampleVideoPlayer;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.CustomContentItemGeneratorTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Timer;

/**
 * What both player activities share: the views, the three sources (a chapter, a season resolved
 * through the content API, a TV channel's encoded links), the pre-roll, the menu, the exit and
 * sorry dialogs. Each subclass creates its own helpers.
 */
abstract class BasePlayerActivity extends Activity implements VideoPlayerController.OnAdsCompleteListener,
		APIRequestTask.APIRequestCallbacks, CustomContentItemGeneratorTask.CustomViewGeneratorCallbacks,
		HorizontalListView.HorizontalListViewCallback {

	/**
	 * This is one minute, in milliseconds.
	 */
	static final long ADS_INTERVAL = 60000L;

	boolean isDecrypting;
	/**
	 * This holds the pre-roll tag. onCreate sets it from the API base and a string resource, and
	 * setMediaUrlFromChapter replaces it for each part; null or empty means no ad is played.
	 */
	String adsUrl;
	VideoPlayerController mVideoPlayerController;
	VideoPlayerWithAdPlayback videoView;
	ImageButton playButton;
	ImageView skipAdsButton;
	ProgressBar adsProgressBar;
	View videoLayout, playerLayout, progressBar, bufferingView, adsView, contentView;
	View infoLayout, tvInfoLayout, tvChannelLayout;
	PlayerMediaController mediaController;
	Handler handler;
	Runnable progressRunnable;
	long currentPosition;
	int screenOrientation;
	StatManager statManager;
	String title, thumbnail, contentSeasonId;
	int chapterPosition, chapterSubPosition;
	ChapterListElement chapterList;
	ArrayList relatedContents;
	Bundle moreInfo;
	boolean isSeason, isTv;
	ArrayList tvLinks;
	MenuItem castMenuItem, muteMenuItem;
	/**
	 * These tags are passed to confirm, so the subclass's submit can tell the exit dialog from the
	 * error dialog.
	 */
	String exitTag = "exit", errorTag = "error";
	/**
	 * This holds the content URL now playing. It is null while a pre-roll plays, onAdsComplete
	 * compares against it to drop repeated reports, and casting needs it to be non-empty.
	 */
	String mediaUrl;
	BroadcastReceiver volumeReceiver;
	Timer adsTimer;
	TitleInPlayerView titleView;
	/**
	 * This ensures the init runnable is posted only once, even when the menu is built again.
	 */
	private boolean initialized;
	/**
	 * The value starts 10 s in the past, so the first sorry dialog always passes the check:
	 * uptimeMillis is never negative, so uptime − (−10000) is at least 10000.
	 */
	private long sorryShownAt = -10000L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		playerLayout = findViewById(R.id.player_layout);
		videoLayout = findViewById(R.id.video_layout);
		videoView = (VideoPlayerWithAdPlayback) findViewById(R.id.video_player);
		playButton = (ImageButton) findViewById(R.id.controller_layout);
		skipAdsButton = (ImageView) findViewById(R.id.skip_ads_button);
		adsProgressBar = (ProgressBar) findViewById(R.id.ads_progress);
		progressBar = findViewById(R.id.progress_bar);
		bufferingView = findViewById(R.id.buffering_view);
		adsView = findViewById(R.id.ads_view);
		contentView = findViewById(R.id.content_view);
		infoLayout = findViewById(R.id.info_layout);
		tvInfoLayout = findViewById(R.id.tv_info_layout);
		tvChannelLayout = findViewById(R.id.tv_channel_layout);
		mediaController = (PlayerMediaController) findViewById(R.id.media_controller);
		// The media controller and the ad playback share one inner player, so the controls act on
		// whatever that player is playing.
		mediaController.setPlayer(videoView.videoPlayer);
		((SampleVideoPlayer) videoView.videoPlayer).setPlaybackControls(mediaController);
		videoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mediaController.isShowing()) {
					mediaController.hide();
				} else {
					mediaController.show();
				}
			}
		});
		findViewById(R.id.more_info_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.getInstance().intentWithBundle(BasePlayerActivity.this, MoreInfoActivity.class, ActivityManager.DIRECTION_NONE_ANY, false, moreInfo);
			}
		});
		// A single handler runs the init, progress and dialog-dismiss runnables, so onDestroy can
		// clear them all in one call.
		handler = new Handler();
		statManager = StatManager.getINSTANCE(this);
		screenOrientation = getResources().getConfiguration().orientation;
		adsUrl = Constant.Link.URL_MAIN + getString(R.string.ad_tag_url);
		// This registration is undone in onDestroy.
		registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
		adsTimer = new Timer();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_player, menu);
		castMenuItem = menu.findItem(R.id.action_cast);
		muteMenuItem = menu.findItem(R.id.action_mute);
		// The init runnable shows these items, so it runs once they exist.
		if (!initialized) {
			initialized = true;
			// The runnable is posted rather than run, so it executes after the menu has been fully
			// inflated and returned.
			handler.post(initRunnable());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_mute) {
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
			// The mute button toggles the music stream's mute each time it is pressed, with no UI
			// flags.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, 0);
			return true;
		} else if (item.getItemId() == R.id.action_share) {
			share();
			return true;
		} else if (item.getItemId() == R.id.action_cast && !TextUtils.isEmpty(mediaUrl)) {
			// Hands the playing stream to another player on the device.
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW)
					.setDataAndType(Uri.parse(mediaUrl), "video/*"), item.getTitle()));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always asks first and returns true, so the activity does not close until the
			// subclass's submit handles exitTag.
			confirm(getString(R.string.player_exit_title), getString(R.string.player_exit_message),
					getString(R.string.player_ok), getString(R.string.player_cancel), exitTag);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Clearing every pending runnable, including progressRunnable and the dialog dismiss,
		// keeps them from touching views after destroy.
		handler.removeCallbacksAndMessages(null);
		adsTimer.cancel();
		unregisterReceiver(volumeReceiver);
		super.onDestroy();
	}

	/** Two-button dialog of this activity; its submit acts on the tag. */
	abstract void confirm(String title, String message, String submit, String cancel, String tag);

	abstract Runnable initRunnable();

	abstract void decryptStream(String encodedLink);

	abstract OnPublishListener publishListener();

	abstract Runnable dismissRunnable(ProgressDialog dialog);

	void showSorryDialog(String message) {
		// Asked for every tick while offline at a multiple of 10 s: one dialog per 10 s.
		if (SystemClock.uptimeMillis() - sorryShownAt < 10000L) {
			return;
		}
		sorryShownAt = SystemClock.uptimeMillis();
		confirm(getString(R.string.player_sorry), message, getString(R.string.player_ok), null, errorTag);
	}

	/**
	 * Plays the pre-roll on the shared player, then the content (onAdsComplete).
	 */
	void playWithAds(String url) {
		// mediaUrl is cleared first, so onAdsComplete accepts the content URL even when it is the
		// same one that was playing before, as when the same part is replayed.
		mediaUrl = null;
		videoView.stopPlayback();
		// With no ad tag, the content starts at once with no controller.
		if (TextUtils.isEmpty(adsUrl)) {
			onAdsComplete(url);
		} else {
			// The controller reports the end of the pre-roll to this activity through
			// onAdsComplete.
			mVideoPlayerController = new VideoPlayerController(this, this, videoView, playButton,
					skipAdsButton, adsProgressBar, videoLayout, true, adsUrl, url);
		}
	}

	/**
	 * The pre-roll reports its end more than once; the content starts only the first time.
	 */
	@Override
	public void onAdsComplete(String contentURL) {
		// A null URL, or a report for the URL already playing, is ignored; this is what makes
		// repeated reports start the content only once.
		if (contentURL == null || contentURL.equals(mediaUrl)) {
			return;
		}
		adsProgressBar.setVisibility(View.GONE);
		setMediaUrl(contentURL);
	}

	/** Plays the given content URL; an empty one stops the player. */
	void setMediaUrl(String url) {
		mediaUrl = url;
		// The progress runnable is removed before it is posted again, so at most one copy is ever
		// queued.
		handler.removeCallbacks(progressRunnable);
		if (TextUtils.isEmpty(url)) {
			videoView.stopPlayback();
			return;
		}
		// The content path is set first and then playback resumes from the ad state.
		videoView.setContentVideoPath(url);
		videoView.resumeContentAfterAdPlayback();
		handler.post(progressRunnable);
	}

	/** Plays the selected part of the chapter, after the ad that the chapter pairs with it. */
	void setMediaUrlFromChapter(boolean withAds) {
		// chapterList must be set and chapterSubPosition must index its content list; otherwise
		// get throws.
		ChapterItemElement item = chapterList.getChapterItemWithAdsElement().getContentList().get(chapterSubPosition);
		ArrayList<ChapterItemElement> ads = chapterList.getChapterItemWithAdsElement().getAdsList();
		// Each part pairs with the ad at the same index, clamped to the last ad. For example, with
		// 3 ads, part 5 gets ad min(5, 2) = 2. A false withAds, a null list or an empty list
		// leaves adsUrl null, so no pre-roll plays.
		adsUrl = withAds && ads != null && !ads.isEmpty()
				? ads.get(Math.min(chapterSubPosition, ads.size() - 1)).getStreamUrl() : null;
		if (titleView != null) {
			titleView.updateDetail(chapterList.getNameTh(), item.getNameTh());
		}
		playWithAds(item.getStreamUrl());
	}

	/** Asks the content API for the season; its first chapter plays (onCustomViewGeneratorFinish). */
	void setMediaUrlFromSeason(String seasonId) {
		progressBar.setVisibility(View.VISIBLE);
		// The answer comes back through onAPIRequestResultObject, or onAPIRequestError on failure.
		// The app version is fixed at "1.0" here.
		new APIRequestTask(Constant.APICODE.ITEM, this, this, Constant.Link.URL_GET_API_CONTENT
				.replace("%ContentSeasonId", seasonId)
				.replace("%app_version", "1.0")
				.replace("%user_id", SharedPrefManager.getInstance(this).getUserId()), null, false).execute();
	}

	void initChapterList() {
		ViewGroup chapterContainer = (ViewGroup) findViewById(R.id.chapter_container);
		// The container is emptied first, so loading a season again does not stack a second title
		// and list.
		chapterContainer.removeAllViews();
		ChapterItemElement item = chapterList.getChapterItemWithAdsElement().getContentList().get(chapterSubPosition);
		// A new title view is made each time; setMediaUrlFromChapter updates whichever one exists
		// at the time it runs.
		titleView = new TitleInPlayerView(this, title, chapterList.getNameTh(), item.getNameTh());
		chapterContainer.addView(titleView);
		chapterContainer.addView(new HorizontalListView(this, chapterList, this));
		// The related grid is added only when there is at least one related content.
		if (relatedContents != null && !relatedContents.isEmpty()) {
			chapterContainer.addView(new GridViewExpendable(this, relatedContents, true));
		}
		findViewById(R.id.more_info_button).setVisibility(moreInfo == null ? View.GONE : View.VISIBLE);
	}

	/** One button per link (quality); the first link plays at once. */
	void initTvLinks() {
		((TextView) tvInfoLayout).setText(title);
		ViewGroup links = (ViewGroup) tvChannelLayout;
		links.removeAllViews();
		// tvLinks is a raw list, and each entry is cast to TVContentLinkElement.
		for (Object link : tvLinks) {
			final TVContentLinkElement element = (TVContentLinkElement) link;
			Button button = new Button(this);
			button.setText(element.getQuality());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each button decodes its own link, so changing quality means decoding that
					// link again.
					decryptStream(element.getLink());
				}
			});
			links.addView(button);
		}
		// With an empty list there are no buttons and nothing plays.
		if (!tvLinks.isEmpty()) {
			decryptStream(((TVContentLinkElement) tvLinks.get(0)).getLink());
		}
	}

	/** Shares the playing title to Facebook when signed in. */
	void share() {
		ProgressDialog progressDialog = null;
		// When the user is not logged in, a toast is shown instead and progressDialog stays null;
		// that null is what dismissRunnable receives.
		if (SharedPrefManager.getInstance(this).isLoggedIn()) {
			progressDialog = ProgressDialog.show(this, null, getString(R.string.player_share_progress), true, true);
			Feed feed = new Feed.Builder()
					.setName(getString(R.string.facebook_share_name) + " " + title)
					.setPicture(thumbnail)
					.setCaption(getString(R.string.facebook_share_caption) + " " + android.os.Build.MANUFACTURER)
					.setLink(getString(R.string.url_share)).build();
			SimpleFacebook.getInstance(this).publish(feed, true, publishListener());
		} else {
			Toast.makeText(this, getString(R.string.toast_pls_login), Toast.LENGTH_SHORT).show();
		}
		// The dismiss is posted one second later whether or not publishing has finished.
		handler.postDelayed(dismissRunnable(progressDialog), 1000);
	}

	/** A part tapped in the chapter row. */
	@Override
	public void onHorizontalListViewCallback(int parentIndex, int index) {
		// The tapped index becomes the current part, and it plays after its paired ad.
		chapterSubPosition = index;
		setMediaUrlFromChapter(true);
	}

	@Override
	public void onMainPageSubChapterCallback(int index, Bundle bundle) {
	}

	@Override
	public void onTvCallback(int index) {
	}

	@Override
	public void onAPIRequestStart(int requestId) {
	}

	@Override
	public void onAPIRequestResultObject(int requestId, JSONObject jsonObject) {
		// The object answer is turned into a page on a separate task, which reports back through
		// the onCustomViewGenerator callbacks.
		new CustomContentItemGeneratorTask(this, jsonObject).execute();
	}

	@Override
	public void onAPIRequestResultArray(int requestId, JSONArray jsonArray) {
		// An array is not the answer the content request expects, so it is treated as a failure.
		onAPIRequestError(requestId);
	}

	@Override
	public void onAPIRequestError(int requestId) {
		progressBar.setVisibility(View.INVISIBLE);
		showSorryDialog(getString(R.string.internet_connection_error));
	}

	@Override
	public void onCustomViewGeneratorStart() {
	}

	@Override
	public void onCustomViewGeneratorError() {
		// 0 is passed because the generator has no request id, and 0 matches no APICODE.
		onAPIRequestError(0);
	}

	/** The season's first chapter with a playable part plays. */
	@Override
	public void onCustomViewGeneratorFinish(ContentItemPageElement page) {
		progressBar.setVisibility(View.INVISIBLE);
		// A null page or a missing chapter list falls through to the error.
		if (page != null && page.getChapterListElements() != null) {
			for (ChapterListElement chapter : page.getChapterListElements()) {
				// The chapters are taken in order, and the first one with at least one part is
				// chosen.
				if (!chapter.getChapterItemWithAdsElement().getContentList().isEmpty()) {
					chapterList = chapter;
					chapterSubPosition = 0;
					relatedContents = page.getRelateContentElements();
					// chapterList and chapterSubPosition are set before this call because it reads
					// them, and initChapterList then builds a new title view with the same names.
					setMediaUrlFromChapter(true);
					initChapterList();
					return;
				}
			}
		}
		// This is reached when no chapter has a part to play; it hides the progress again and
		// shows the sorry dialog.
		onAPIRequestError(0);
	}
}
