/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; this event carries the
 * AdsManager that AdsLoader.requestAds hands back.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdsManagerLoadedEvent {

	private final AdsManager adsManager;

	AdsManagerLoadedEvent(AdsManager adsManager) {
		this.adsManager = adsManager;
	}

	public AdsManager getAdsManager() {
		return adsManager;
	}
}
