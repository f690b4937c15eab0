package com.telneno.thaitvplus.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.telneno.thaitvplus.fragment.MainFragment;

/**
 * After the start-up overlay has faded out, restores the normal window chrome and resumes home ads.
 */
class HomeAdsAnimationListener implements Animation.AnimationListener
{
	final MainActivity activity;
	
	HomeAdsAnimationListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// show the action bar and status bar
		activity.getActionBar().show();
		// Leaving fullscreen changes the available frame size, so the height is read only after a
		// later layout.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
		// hide the overlay views
		activity.overlayView.setVisibility(View.GONE);
		
		// capture the frame height once it is laid out
		activity.frameView.post(new FrameHeightRunnable(this));
		
		// play home ads again
		activity.sendBroadcast(new Intent(MainFragment.PLAY_HOME_ADS));
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}
	
}
