/*
 * Refresh listener that shows the frame view again and then reloads content through
 * MainActivity.loadContent.
 */
package com.telneno.thaitvplus.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener
{
	final MainActivity activity;

    RefreshClickListener(MainActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
		activity.frameView.setVisibility(View.VISIBLE);
        activity.loadContent();
	}
    
}
