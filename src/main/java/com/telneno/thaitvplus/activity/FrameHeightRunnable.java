/*
 * Posted to the frame view by the start-up animation listener. It records the frame view's height
 * in appState and then hands rotation back to the sensor.
 */
package com.telneno.thaitvplus.activity;

import android.content.pm.ActivityInfo;

class FrameHeightRunnable implements Runnable
{
	final HomeAdsAnimationListener animationListener;
	
	FrameHeightRunnable(HomeAdsAnimationListener animationListener)
	{
		this.animationListener = animationListener;
	}
	
	@Override
	public void run() 
	{
		// capture frame height
		animationListener.activity.appState.setFrameHeight(animationListener.activity.frameView.getHeight());
    	
		// restore the rotation
		animationListener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}
}
