/*
 * Runnable that redraws MainActivity's action bar from the activity's current actionBarState field
 * each time it runs.
 */
package com.telneno.thaitvplus.activity;

class ActionBarUpdateRunnable implements Runnable
{
	final MainActivity activity;
	
	ActionBarUpdateRunnable(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		// update the actionbar
		activity.updateActionBar(activity.actionBarState);
	}
	
}
