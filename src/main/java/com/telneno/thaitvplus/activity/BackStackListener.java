package com.telneno.thaitvplus.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.fragment.BaseFragment;

/**
 * After each back stack change, tells the fragment now in the container that it has resumed.
 */
class BackStackListener implements OnBackStackChangedListener
{
	final MainActivity activity;
	
	BackStackListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onBackStackChanged() 
	{
		FragmentManager manager = activity.getSupportFragmentManager();
        if (manager != null) 
        {
            // The cast and call assume the container always holds a BaseFragment; an empty
            // container would throw here.
            BaseFragment currFrag = ((BaseFragment) manager.findFragmentById(R.id.fragment_container));
            currFrag.onFragmentResume();
        }
	}
	
}
