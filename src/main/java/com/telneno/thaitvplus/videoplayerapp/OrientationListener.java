package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Watches raw sensor angles so rotation can return to the sensor after the app has forced an
 * orientation.
 */
class OrientationListener extends OrientationEventListener {
	
	final ThaiTvPlusPlayerActivityForKitkat activity;

	OrientationListener(
			ThaiTvPlusPlayerActivityForKitkat activity, Context context) {
		super(context);
		
		this.activity = activity;
	}

	// Hands rotation back to the sensor once the device is turned away from the forced orientation
	@Override
	public void onOrientationChanged(int orientation) {
		if (activity.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait hands back control unless the device is within 50 degrees of 90 or 270,
			// e.g. 100 keeps it, 200 releases it.
			if (!isWithin(orientation, 90, 50)
					&& !isWithin(orientation, 270, 50))
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else {
			if(activity.screenOrientation == Configuration.ORIENTATION_LANDSCAPE){ 
				// Landscape hands back control once the device is within 50 degrees of 90 or 270.
				if((isWithin(orientation, 90, 50)||isWithin(orientation, 270, 50)))
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}
	}

	private boolean isWithin(int angle, int center,
			int tolerance) {
		// Exclusive bounds: with 90 and 50, 40 and 140 fall outside.
		return angle > (center - tolerance)
				&& angle < (center + tolerance);
	}

}
