/*
 * Stand-in for the InMobi SDK (com.inmobi.commons): no ad service is reached. It only keeps the
 * log level and the property id the app starts it with; every ad request answers no fill
 * (see IMNative).
 */
package com.inmobi.commons;

import android.content.Context;

public final class InMobi {

	private static LOG_LEVEL logLevel;
	private static String propertyId;

	private InMobi() {
	}

	public static void setLogLevel(LOG_LEVEL level) {
		logLevel = level;
	}

	public static void initialize(Context context, String appPropertyId) {
		propertyId = appPropertyId;
	}

	public enum LOG_LEVEL {
		DEBUG
	}
}
