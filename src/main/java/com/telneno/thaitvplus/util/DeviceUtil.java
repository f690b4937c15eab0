package com.telneno.thaitvplus.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size class, orientation and smallest width of the device.
 */
public class DeviceUtil {

	private static int screenLayoutSize(Context context) {
		// This keeps only the size bits. The other bits of screenLayout would distort the >=
		// comparisons below.
		return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	/** Large and extra large screens count as tablets. */
	public static boolean isTablet(Context context) {
		return screenLayoutSize(context) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isExtraLargeTablet(Context context) {
		// An extra large screen also passes isTablet, so callers must test this first.
		return screenLayoutSize(context) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	public static boolean isLandscapeMode(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/** The shorter side of the screen in pixels, the same in both orientations. */
	public static int getScreenSmallestWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return Math.min(metrics.widthPixels, metrics.heightPixels);
	}
}
