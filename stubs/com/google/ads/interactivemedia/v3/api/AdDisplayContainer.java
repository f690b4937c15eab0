/*
 * Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3): an ad service with no ad
 * inventory. No VAST is fetched or parsed and no media plays; this container holds the
 * app's ad player and the view ads would show in.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {

	private VideoAdPlayer player;
	private ViewGroup adContainer;

	AdDisplayContainer() {
	}

	/**
	 * Here the player and the view are only stored and never read; the SDK shows ads through them.
	 */
	public void setPlayer(VideoAdPlayer player) {
		this.player = player;
	}

	public void setAdContainer(ViewGroup adContainer) {
		this.adContainer = adContainer;
	}
}
