package com.telneno.thaitvplus.activity;

import android.view.View;

/**
 * Hides the loading view and shows the refresh button.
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
		activity.loadingView.setVisibility(View.GONE);
		activity.refreshButton.setVisibility(View.VISIBLE);
	}
    
}
