/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; init reports LOADED, and
 * start runs an empty ad break through the event listeners (content pause requested, then
 * content resume requested and all ads completed).
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

/**
 * AdsManager is a class here; in the IMA SDK it is an interface the SDK implements.
 */
public class AdsManager {

	private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<AdErrorEvent.AdErrorListener>();
	private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<AdEvent.AdEventListener>();

	AdsManager() {
	}

	public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
		errorListeners.add(listener);
	}

	public void addAdEventListener(AdEvent.AdEventListener listener) {
		eventListeners.add(listener);
	}

	public void init() {
		fire(AdEvent.AdEventType.LOADED);
	}

	public void start() {
		fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED);
		fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
		fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
	}

	/** The break is over as soon as it starts, so no ad is playing to pause. */
	public void pause() {
	}

	/** No ad is paused, so there is nothing to resume. */
	public void resume() {
	}

	/** Ends the manager: it drops its listeners. */
	public void destroy() {
		errorListeners.clear();
		eventListeners.clear();
	}

	private void fire(AdEvent.AdEventType type) {
		AdEvent event = new AdEvent(type);
		for (AdEvent.AdEventListener listener : new ArrayList<AdEvent.AdEventListener>(eventListeners)) {
			listener.onAdEvent(event);
		}
	}
}
