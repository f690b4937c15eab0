/*
 * Guards expansion of the search action view. With no network it shows a sorry dialog and refuses
 * to expand. With a network it allows one expansion at a time, using the expandInProgress flag and
 * a 500 ms reset. Collapse is always allowed.
 */
package com.telneno.thaitvplus.activity;

import android.os.Handler;
import android.view.MenuItem;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.util.NetworkUtil;

class SearchExpandListener implements MenuItem.OnActionExpandListener
{
	final MainActivity activity;

    SearchExpandListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) 
    {
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) 
    {
    	// load the search icon
		activity.getActionBar().setIcon(R.drawable.ic_action_search);
		
		if(!NetworkUtil.isNetworkAvailable(activity))
		{
			activity.showSorryDialog("ขออภัย", activity.getResources().getString(R.string.search_network_problem), "ตกลง", "");
			return false;
		}else
		{
			// reset the expand flag after a short delay
			Handler mHandler = new Handler();
	    	// A reset is posted on every online attempt, including refused ones. Example: a tap at
	    	// 0 ms expands and sets the flag, a tap at 200 ms is refused, and the first reset
	    	// clears the flag at 500 ms.
	    	mHandler.postDelayed(new SearchExpandResetRunnable(this), 500);
			
			// prevent double click on search icon
	    	if(!activity.expandInProgress)
	    	{
	    		activity.expandInProgress = true;
	    		return true;
	    	}else
	    	{
	    		return false;
	    	}
		}
    }
    
}
