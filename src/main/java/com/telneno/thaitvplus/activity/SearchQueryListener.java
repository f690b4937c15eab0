/*
 * Search text listener: each non-empty change shows the clear button, stores the text as
 * searchQuery and runs search at once. Emptying the text only hides the clear button. Submit only
 * drops focus, and returning false leaves the default handling to the SearchView.
 */
package com.telneno.thaitvplus.activity;

import android.view.View;
import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener
{
	final MainActivity activity;

    SearchQueryListener(MainActivity activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onQueryTextChange(String newText) 
	{
    	if(newText.length() > 0)
		{
			activity.clearSearchButton.setVisibility(View.VISIBLE);
			activity.searchQuery = newText;
			activity.search(newText);
		}
		else
			activity.clearSearchButton.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) 
	{
		activity.searchView.clearFocus();
		return false;
	}
    
    
}
