/*
 * Runnable that makes the content and loading views visible first, so the loading indicator is
 * already showing when LOAD_CONTENT_MAIN is broadcast.
 */
package com.telneno.thaitvplus.activity;

import android.content.Intent;
import android.view.View;

class ShowLoadContentRunnable implements Runnable
{
	final MainActivity activity;

    ShowLoadContentRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
		activity.contentView.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.sendBroadcast(new Intent(MainActivity.LOAD_CONTENT_MAIN));
	}
    
}
