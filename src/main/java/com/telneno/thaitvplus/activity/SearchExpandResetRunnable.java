/*
 * Delayed runnable that clears expandInProgress so the search item can expand again after the 500
 * ms guard.
 */
package com.telneno.thaitvplus.activity;

class SearchExpandResetRunnable implements Runnable
{
	final SearchExpandListener expandListener;
	
	SearchExpandResetRunnable(SearchExpandListener expandListener)
	{
		this.expandListener = expandListener;
	}

	@Override
	public void run() 
	{
		expandListener.activity.expandInProgress = false;
	}
	
}
