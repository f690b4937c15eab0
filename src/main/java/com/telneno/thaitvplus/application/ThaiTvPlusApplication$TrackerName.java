package com.telneno.thaitvplus.application;

/**
 * Keys for ThaiTvPlusApplication.getTracker; each value picks a different tracker configuration.
 */
public enum ThaiTvPlusApplication$TrackerName {
	APP_TRACKER,
	GLOBAL_TRACKER,
	ECOMMERCE_TRACKER,
}
