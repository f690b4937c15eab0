/*
 * Runnable that broadcasts LOAD_CONTENT_MAIN from MainActivity and leaves the loading to whichever
 * receiver handles that action.
 */
package com.telneno.thaitvplus.activity;

import android.content.Intent;

class LoadContentRunnable implements Runnable
{
	final MainActivity activity;
	
	LoadContentRunnable(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		activity.sendBroadcast(new Intent(MainActivity.LOAD_CONTENT_MAIN));
	}
	
}
