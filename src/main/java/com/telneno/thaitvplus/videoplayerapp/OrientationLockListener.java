package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationLockListener extends OrientationEventListener {

	final com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity activity;

	OrientationLockListener( ThaiTvPlusPlayerActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	// Hands the orientation back to the sensor once the device matches the requested one.
	public void onOrientationChanged(int orientation) {label0: {
			// With value 1, the sensor takes over once the device is outside both bands around 90
			// and 270 degrees. This includes ORIENTATION_UNKNOWN (-1).
			if (activity.currentOrientation == 1) {
				if (isWithinRange(orientation, 90, 50) || isWithinRange(orientation, 270, 50)) {
					break label0;
				}
				activity.setRequestedOrientation(4);
			} else if (activity.currentOrientation == 2) {
				// With value 2, the sensor takes over once the device is inside either band.
				if (isWithinRange(orientation, 90, 50) || isWithinRange(orientation, 270, 50)) {
					activity.setRequestedOrientation(4);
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
