/*
 * Click listener that starts RadioService with CLOSE_ACTION; it leaves closing to the service and
 * does not touch MainActivity's radio state directly.
 */
package com.telneno.thaitvplus.activity;

import android.content.Intent;
import android.view.View;

import com.telneno.thaitvplus.RadioService;

class RadioCloseClickListener implements View.OnClickListener
{
	final MainActivity activity;

    RadioCloseClickListener(MainActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
    	Intent intent = new Intent(activity, RadioService.class);
		intent.setAction(RadioService.CLOSE_ACTION);
		activity.startService(intent);
	}
    
}
