/*
 * Runnable that asks MainActivity to reload its content through loadContent each time it runs.
 */
package com.telneno.thaitvplus.activity;

class ActivityUpdateRunnable implements Runnable
{
	final MainActivity activity;

    ActivityUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
    	activity.loadContent(); // reload the content
	}
    
}
