/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; requestAds hands a new
 * AdsManager, on the main thread, to every loaded listener.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {

	private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<AdErrorEvent.AdErrorListener>();
	private final List<AdsLoadedListener> loadedListeners = new ArrayList<AdsLoadedListener>();

	AdsLoader() {
	}

	public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
		errorListeners.add(listener);
	}

	public void addAdsLoadedListener(AdsLoadedListener listener) {
		loadedListeners.add(listener);
	}

	/**
	 * The request is ignored. Every call posts a loaded event with a new AdsManager and error
	 * listeners are never called, while the SDK fetches the ad tag and reports failures to them.
	 */
	public void requestAds(AdsRequest request) {
		final AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (AdsLoadedListener listener : new ArrayList<AdsLoadedListener>(loadedListeners)) {
					listener.onAdsManagerLoaded(event);
				}
			}
		});
	}

	/** The content has ended; with no inventory there is no post-roll to play. */
	public void contentComplete() {
	}

	public interface AdsLoadedListener {
		void onAdsManagerLoaded(AdsManagerLoadedEvent event);
	}
}
