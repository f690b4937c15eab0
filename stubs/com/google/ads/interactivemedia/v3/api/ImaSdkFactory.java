/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; this factory makes the
 * loader, display container and request the app wires together.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {

	private static ImaSdkFactory instance;

	private ImaSdkFactory() {
	}

	public static synchronized ImaSdkFactory getInstance() {
		if (instance == null) {
			instance = new ImaSdkFactory();
		}
		return instance;
	}

	public AdsLoader createAdsLoader(Context context) {
		// The context is ignored here, unlike in the IMA SDK.
		return new AdsLoader();
	}

	public AdDisplayContainer createAdDisplayContainer() {
		return new AdDisplayContainer();
	}

	public AdsRequest createAdsRequest() {
		return new AdsRequest();
	}
}
