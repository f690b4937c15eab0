/*
 * Click listener for the close, dismiss and backdrop views; each click runs the activity's back
 * handling and its slide-down.
 */
package com.telneno.thaitvplus.activity;

import android.view.View;

class MoreInfoClickListener implements View.OnClickListener
{
	final MoreInfoActivity activity;
	
	MoreInfoClickListener(MoreInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
    }
    
}
