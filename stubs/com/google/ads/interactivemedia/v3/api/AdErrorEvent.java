/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; an ad error as the app's
 * error listener reads it. With no VAST to fetch or parse, the stand-in raises none.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

	/**
	 * Returns an Exception here; the SDK's getError returns an AdError.
	 */
	Exception getError();

	interface AdErrorListener {
		void onAdError(AdErrorEvent event);
	}
}
