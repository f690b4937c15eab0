package com.telneno.thaitvplus.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Finishes the activity once the slide-down panel animation ends.
 */
class MoreInfoAnimationListener implements Animation.AnimationListener
{
	final MoreInfoActivity activity;
	
	MoreInfoAnimationListener(MoreInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

    // once the animation is done, then remove the view
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		// hide the info panel
        activity.detailPanel.setVisibility(View.GONE);
        
        // finish this activity
        activity.finish();
        // skip the default transition
        activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
	
}
