/*
 * Back-stack listener for MainActivity. After each change to the support fragment back stack, it
 * finds the fragment now in the indicator container and calls its onFragmentResume. A screen
 * revealed by popping therefore learns it is in front again. The lookup assumes that the container
 * holds a BaseFragment.
 */
package com.telneno.thaitvplus.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentManager.OnBackStackChangedListener;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.fragment.BaseFragment;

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
            // The screens live in flIndicInfoContainer, which is empty while the home page is
            // being replaced.
            BaseFragment currFrag = ((BaseFragment) manager.findFragmentById(R.id.flIndicInfoContainer));
            if (currFrag != null)
                currFrag.onFragmentResume();
        }
	}
	
}
