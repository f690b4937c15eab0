package com.telneno.thaitvplus.activity;

import android.view.View;

/**
 * Swaps primaryView out for secondaryView.
 */
class ToggleViewsRunnable implements Runnable
{
	final MainActivity activity;

    ToggleViewsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
		activity.primaryView.setVisibility(View.GONE);
		activity.secondaryView.setVisibility(View.VISIBLE);
	}
    
}
