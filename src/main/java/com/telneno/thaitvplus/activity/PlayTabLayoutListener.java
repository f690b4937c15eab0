/*
 * One-shot layout listener on the play tab. On the first global layout it unregisters itself,
 * using the newer method name from API 16. It then stores the tab height minus the header height
 * in appState and hides the tab. Example: a 300 px tab and a 100 px header store 200.
 */
package com.telneno.thaitvplus.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

class PlayTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final MainActivity activity;

    PlayTabLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() 
    {
    	if(Build.VERSION.SDK_INT >= 16)
        	activity.playTabView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
        	activity.playTabView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        
        // assign the play tab height setting
        activity.appState.setPlayTabHeight(activity.playTabView.getHeight() - activity.headerView.getHeight());
        activity.playTabView.setVisibility(View.GONE);
        Log.v("MainActivity", "play tab size = " + activity.appState.getPlayTabHeight());
	}
}
