/*
 * Stacks a SampleVideoPlayer and a FrameLayout for the ads' UI, both full size, the container
 * added second so it draws above the video. The same player plays ads and content:
 * pauseContentForAdPlayback saves the position and stops the content, and
 * resumeContentAfterAdPlayback reloads contentVideoUrl, seeks to the saved position and plays. The
 * ad SDK reaches this view through the VideoAdPlayer and ContentProgressProvider adapters built in
 * the constructor, and a callback forwarder registered on the player gets its events.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.telneno.thaitvplus.samplevideoplayer.SampleVideoPlayer;
import com.telneno.thaitvplus.samplevideoplayer.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One video player for the ads and the content, with a container above it for the ads' own UI.
 * It makes both children itself, so a layout only names this class.
 */
public class VideoPlayerWithAdPlayback extends RelativeLayout {

	public interface OnContentCompleteListener {
		public void onContentComplete();
	}

	VideoPlayer videoPlayer;
	private ViewGroup adUiContainer;
	boolean isAdDisplayed;
	final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<VideoAdPlayer.VideoAdPlayerCallback>();
	OnContentCompleteListener onContentCompleteListener;
	private VideoAdPlayer videoAdPlayer;
	private ContentProgressProvider contentProgressProvider;
	private String contentVideoUrl;
	/**
	 * Content position in milliseconds kept across an ad break; stopPlayback resets it to 0.
	 */
	private int savedPosition;

	public VideoPlayerWithAdPlayback(Context context) {
		// Null attributes, for building the view in code.
		this(context, null);
	}

	public VideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
		super(context, attrs);
		SampleVideoPlayer player = new SampleVideoPlayer(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(CENTER_IN_PARENT);
		addView(player, params);
		adUiContainer = new FrameLayout(context);
		// Added after the player, so it lies on top and receives the ads' views above the video.
		addView(adUiContainer, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		videoPlayer = player;
		videoAdPlayer = new AdPlayerAdapter(this);
		contentProgressProvider = new ContentProgressAdapter(this);
		videoPlayer.addPlayerCallback(new AdPlaybackCallbackForwarder(this));
	}

	public void setOnContentCompleteListener(OnContentCompleteListener listener) {
		onContentCompleteListener = listener;
	}

	public VideoAdPlayer getVideoAdPlayer() {
		return videoAdPlayer;
	}

	public ViewGroup getAdUiContainer() {
		return adUiContainer;
	}

	public ContentProgressProvider getContentProgressProvider() {
		return contentProgressProvider;
	}

	public void setContentVideoPath(String url) {
		contentVideoUrl = url;
	}

	/**
	 * Stops the content where it is, for the ad break.
	 */
	public void pauseContentForAdPlayback() {
		// Set first, so the flag reads true before the content stops.
		isAdDisplayed = true;
		videoPlayer.disablePlaybackControls();
		// Read before stopPlayback, so the saved value is the content's position, such as 42000
		// ms.
		savePosition();
		videoPlayer.stopPlayback();
	}

	/**
	 * Plays the content video from the position saved before the ad break.
	 */
	public void resumeContentAfterAdPlayback() {
		isAdDisplayed = false;
		// The ads ran in the same player, so the content must be loaded again; setContentVideoPath
		// must have been called first.
		videoPlayer.setVideoPath(contentVideoUrl);
		videoPlayer.enablePlaybackControls();
		// Seek before play, so playback starts at the saved 42000 ms, not at 0.
		restorePosition();
		videoPlayer.play();
	}

	public void savePosition() {
		savedPosition = videoPlayer.getCurrentPosition();
	}

	public void restorePosition() {
		videoPlayer.seekTo(savedPosition);
	}

	public void stopPlayback() {
		// Zeroed, so a later restorePosition starts the content from the beginning.
		savedPosition = 0;
		videoPlayer.stopPlayback();
	}

	public int getCurrentPosition() {
		return videoPlayer.getCurrentPosition();
	}

	public int getDuration() {
		return videoPlayer.getDuration();
	}

	public boolean isPlaying() {
		return videoPlayer.isPlaying();
	}
}
