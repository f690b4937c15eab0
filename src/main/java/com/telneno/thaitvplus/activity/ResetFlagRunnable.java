/*
 * Runnable whose only effect is clearing MainActivity's isBusy flag.
 */
package com.telneno.thaitvplus.activity;

class ResetFlagRunnable implements Runnable
{
	final MainActivity activity;
	
	ResetFlagRunnable(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		activity.isBusy = false;
	}
	
}
