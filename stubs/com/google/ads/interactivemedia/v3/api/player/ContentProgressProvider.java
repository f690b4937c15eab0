/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; the app implements this to
 * report how far the content video has played.
 */
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {

	VideoProgressUpdate getContentProgress();
}
