package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

class OrientationLockListener extends OrientationEventListener {

	final ThaiTvPlusPlayerActivity activity;

	OrientationLockListener( ThaiTvPlusPlayerActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	// Hands the orientation back to the sensor once the device matches the requested one.
	public void onOrientationChanged(int orientation) {label0: {
			// In portrait, the sensor takes over once the device is outside both bands around 90
			// and 270 degrees. This includes ORIENTATION_UNKNOWN (-1).
			if (activity.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				if (isWithinRange(orientation, 90, 50) || isWithinRange(orientation, 270, 50)) {
					break label0;
				}
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} else if (activity.currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				// In landscape, the sensor takes over once the device is inside either band.
				if (isWithinRange(orientation, 90, 50) || isWithinRange(orientation, 270, 50)) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				}
			}
		}
	}

	/**
	 * The bounds are exclusive: center 90 and tolerance 50 accept 41 to 139, but not 40 or 140.
	 */
	private boolean isWithinRange(int angle, int center, int tolerance) {
		return angle > center - tolerance && angle < center + tolerance;
	}
}
