/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; this request holds the ad
 * tag URL, the display container and the content progress provider.
 */
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public class AdsRequest {

	private String adTagUrl;
	private AdDisplayContainer adDisplayContainer;
	private ContentProgressProvider contentProgressProvider;

	AdsRequest() {
	}

	public void setAdTagUrl(String adTagUrl) {
		this.adTagUrl = adTagUrl;
	}

	public void setAdDisplayContainer(AdDisplayContainer adDisplayContainer) {
		this.adDisplayContainer = adDisplayContainer;
	}

	public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
		this.contentProgressProvider = contentProgressProvider;
	}
}
