package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Requests ads through the IMA SDK and plays them before the content video.
 */
public class VideoPlayerController implements
		VideoPlayerWithAdPlayback.OnContentCompleteListener,
		AdErrorListener, AdEventListener, AdsLoadedListener {
 

	/**
	 * The same player plays both the ads and the content video.
	 */
	private VideoPlayerWithAdPlayback playerWithAdPlayback;
	private String contentVideoUrl;
	private String adsVideoUrl;
	private AdsLoader adsLoader;
	AdsManager adsManager;
	private ImaSdkFactory sdkFactory;

	private AdDisplayContainer adDisplayContainer;
 
	
	private View touchOverlay;
	/**
	 * PlaybackTouchListener reads this flag: true makes a touch call adsManager.pause(), false
	 * makes it call resume().
	 */
	boolean adPaused;
 
	/**
	 * Only the home-screen constructor sets this. On the home screen an ad error requests ads
	 * again (up to homeRetriesLeft times) before handing over to content, and the touch toggle is
	 * never installed.
	 */
	boolean isHome=false;
	private int homeRetriesLeft=2;

	
	public interface OnAdsCompleteListener {
		public void onAdsComplete(String contentURL);
	}

	OnAdsCompleteListener adsCompleteListener;

	 
	ProgressBar progressBar;
 
	
	/***
	 * 
	 * @param context Context required by the SDK.
	 * @param adsCompleteListener Notified with the content URL once the ads are done.
	 * @param videoPlayerWithAdPlayback Player used for both ads and content.
	 * @param playButton       Button to click for ad playback.
	 * @param skipAdsButton Image hidden together with the play button.
	 * @param progressBar Shown while the ads are loading.
	 * @param touchOverlay     View that responds to touch events.
	 * @param isLive    Whether to request ads right away instead of waiting
	 *                         for the play button.
	 * @param adTagUrl Ad tag URL.
	 * @param contentUrl Content video URL.
	 */
	public VideoPlayerController(Context context,OnAdsCompleteListener adsCompleteListener, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback,
			final ImageButton playButton, ImageView skipAdsButton, ProgressBar progressBar,
			View touchOverlay, boolean isLive, String adTagUrl, String contentUrl) {
		
		this.playerWithAdPlayback = videoPlayerWithAdPlayback;
		this.touchOverlay = touchOverlay;

		// Content completion is passed to onContentComplete, which tells the ads loader so it can
		// schedule post-roll ads.
		playerWithAdPlayback.setOnContentCompleteListener(this);
		setAdsVideo(adTagUrl);
		// This must come after playerWithAdPlayback is assigned, because setContentVideo
		// dereferences it.
		setContentVideo(contentUrl);
		adPaused = false;
		this.adsCompleteListener = adsCompleteListener;
		this.progressBar = progressBar;

		
		if (adsManager != null) {
			adsLoader = null;
			sdkFactory = null;
		}
		// Both listeners are registered before any request is made, so the first loaded or error
		// event reaches this controller.
		sdkFactory = ImaSdkFactory.getInstance();
		adsLoader = sdkFactory.createAdsLoader(context);
		adsLoader.addAdErrorListener(this);
		adsLoader.addAdsLoadedListener(this);
		 
		// When not live, ads are requested later, from the play button's click listener.
		if (!isLive) {
			playButton.setOnClickListener(new ControllerClickListener(this,
					playButton, skipAdsButton));
		} else {
			// When live, the button and image are hidden and the progress bar shows until LOADED,
			// CONTENT_PAUSE_REQUESTED or a non-home error hides it.
			playButton.setVisibility(View.GONE);
			skipAdsButton.setVisibility(View.GONE);
			this.progressBar.setVisibility(View.VISIBLE);
			startAds();
		}

	}

	/**
	 * Home-screen variant: no play button and no touch overlay (touchOverlay stays null), and ads
	 * are always requested at once.
	 */
	public VideoPlayerController(Context context,OnAdsCompleteListener adsCompleteListener, VideoPlayerWithAdPlayback videoPlayerWithAdPlayback,
			ProgressBar progressBar, String adTagUrl, String contentUrl){

			if(this.playerWithAdPlayback!=null)
				this.playerWithAdPlayback=null;

			isHome=true;
			this.playerWithAdPlayback = videoPlayerWithAdPlayback;
			playerWithAdPlayback.setOnContentCompleteListener(this);
			setAdsVideo(adTagUrl);
			setContentVideo(contentUrl);
			adPaused = false;
			this.adsCompleteListener = adsCompleteListener;
			this.progressBar = progressBar;
			
			
			if (adsManager != null) {
				adsLoader = null;
				sdkFactory = null;
			}
			sdkFactory = ImaSdkFactory.getInstance();
			adsLoader = sdkFactory.createAdsLoader(context);
			adsLoader.addAdErrorListener(this);
			adsLoader.addAdsLoadedListener(this);
			this.progressBar.setVisibility(View.VISIBLE);
			startAds();
		}
	 
    /**
     * Initiates an ad request with the current ad tag URL.
     */
	final void startAds() {
		  
		Log.e("ImaExample", "Ad Is Home : " + isHome);
		requestAds(adsVideoUrl);
		
	}

	/**
	 * Request ads for the given ad tag URL.
	 * @param adTagUrl 
	 */
	private void requestAds(String adTagUrl) {
		// Create ad container object for ad display.
		
		adDisplayContainer = sdkFactory.createAdDisplayContainer();
		adDisplayContainer.setPlayer(playerWithAdPlayback.getVideoAdPlayer());
		adDisplayContainer.setAdContainer(playerWithAdPlayback
				.getAdUiContainer());

		// Create ads request.
		AdsRequest request = sdkFactory.createAdsRequest();
		request.setAdTagUrl(adTagUrl);
		request.setAdDisplayContainer(adDisplayContainer);
		// The provider reports VIDEO_TIME_NOT_READY while an ad is displayed, so ad time is not
		// counted as content time.
		request.setContentProgressProvider(playerWithAdPlayback
				.getContentProgressProvider());

		// Request ads from ad server.
		adsLoader.requestAds(request);
	}

	/**
	 * Receives the AdsManager from the AdsLoader and initializes it.
	 */
	@Override
	public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
		// PlaybackTouchListener dereferences adsManager. The toggle is installed only on
		// CONTENT_PAUSE_REQUESTED, which comes after this assignment.
		adsManager = adsManagerLoadedEvent.getAdsManager();
		adsManager.addAdErrorListener(this);
		adsManager.addAdEventListener(this);
		// start() is deferred until the LOADED event.
		adsManager.init();

		 
	}

	/**
	 * Listens to AdEvents fired from the SDK.
	 */
	@Override
	public void onAdEvent(AdEvent adEvent) {
		Log.i("ImaExample", "Event: " + adEvent.getType()); 

		switch (adEvent.getType()) {
		case LOADED:
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			adsManager.start();
			break;
		case CONTENT_PAUSE_REQUESTED:
			// Pause the content for the SDK to play ads.
			playerWithAdPlayback.pauseContentForAdPlayback();
			adPaused = true; 

			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			enableTouchToggle();
			break;
		case CONTENT_RESUME_REQUESTED:
			// Resume the content since the SDK is done playing ads.
			adPaused = false; 
			disableTouchToggle();
			// CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED and CLICKED all call onAdsComplete, so
			// the listener can be called more than once for one ad session.
			adsCompleteListener.onAdsComplete(contentVideoUrl);
			break;
		case PAUSED:
			adPaused = false;
			break;
		case RESUMED:
			adPaused = true;
			break;
		case ALL_ADS_COMPLETED:
			if (adsManager != null) {
				adsManager.destroy();
				adsManager = null;
			}
			adsCompleteListener.onAdsComplete(contentVideoUrl);
			break; 
			
		case CLICKED:
			adsCompleteListener.onAdsComplete(contentVideoUrl);
			break;
		default:
			break;
		}
	}

    /**
     * Toggles AD playback on a touch anywhere on the overlay. Only set up
     * during ad breaks and not on the home screen.
     */
	private void enableTouchToggle() {
		
		// On the home screen the touch toggle is never installed.
		if(isHome)
			return;
		
		if (null != touchOverlay) {
			touchOverlay.setOnTouchListener(new PlaybackTouchListener(this));
		}
	}

	private void disableTouchToggle() {
		if (null != touchOverlay) {
			touchOverlay.setOnTouchListener(null);
		}
	}

	/**
	 * On the home screen retries the ad request while retries are left; otherwise skips to the
	 * content.
	 */
	@Override
	public void onAdError(AdErrorEvent adErrorEvent) {
		// Exceptions thrown here, including those from the listener, are swallowed.
		try {
			Log.e("ImaExample", "Ad Error: " + adErrorEvent.getError().getMessage());
			Log.e("ImaExample", "Ad Is Home : " + isHome);
			if(isHome && homeRetriesLeft-- > 0){
				Log.e("ImaExample", "Ad Error: if " );
				startAds();
			}else{
				Log.e("ImaExample", "Ad Error: else " );
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				adPaused = false;  
				adsCompleteListener.onAdsComplete(contentVideoUrl);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * At the end of playback, notify the SDK so that it can trigger any
	 * post-roll ads.
	 */
	@Override
	public void onContentComplete() {
		adsLoader.contentComplete();
	}

	/**
	 * Sets the path to the video to be played.
	 */
	public void setContentVideo(String contentVideoUrl) {
		// Kept so that onAdsComplete can hand this URL to the listener.
		this.contentVideoUrl = contentVideoUrl;
		playerWithAdPlayback.setContentVideoPath(contentVideoUrl);
	}

	/**
	 * Sets the ad tag URL used for ad requests.
	 */
	public void setAdsVideo(String adTagUrl) {
		// Only stored here; it takes effect on the next startAds().
		adsVideoUrl=adTagUrl;
	}

	/**
	 * Saves the playhead position of the player.
	 */
	public void savePosition() {
		playerWithAdPlayback.savePosition();
	}

	/**
	 * Restores the playhead position of the player.
	 */
	public void restorePosition() {
		playerWithAdPlayback.restorePosition();
	}

}
