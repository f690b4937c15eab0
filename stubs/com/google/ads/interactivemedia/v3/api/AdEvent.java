/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; an event of the ad break
 * that AdsManager runs.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {

	private final AdEventType type;

	AdEvent(AdEventType type) {
		this.type = type;
	}

	public AdEventType getType() {
		return type;
	}

	/**
	 * Only some of the SDK's event types; the SDK also has others, such as STARTED and COMPLETED.
	 */
	public enum AdEventType {
		LOADED,
		CONTENT_PAUSE_REQUESTED,
		CONTENT_RESUME_REQUESTED,
		PAUSED,
		RESUMED,
		ALL_ADS_COMPLETED,
		CLICKED
	}

	public interface AdEventListener {
		void onAdEvent(AdEvent event);
	}
}
