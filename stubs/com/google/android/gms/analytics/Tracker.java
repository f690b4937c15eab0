/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics): a tracker that keeps, in
 * memory and in order, every hit it is sent, each stamped with the tracking id and the screen
 * name set at the time.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("trackingId", trackingId);
		if (screenName != null) {
			hit.put("screenName", screenName);
		}
		hits.add(hit);
	}

	/** The hits sent so far, oldest first. */
	public List<Map<String, String>> getHits() {
		// Google Analytics' Tracker has no getHits; it dispatches hits.
		return hits;
	}
}
