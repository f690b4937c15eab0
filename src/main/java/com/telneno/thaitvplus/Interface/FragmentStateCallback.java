package com.telneno.thaitvplus.Interface;

/**
 * Lets a host learn when a fragment pauses or resumes.
 */
public interface FragmentStateCallback
{
	// callback functions to notify when a fragment is paused/resumed
	public void onFragmentPaused();
	public void onFragmentResumed();
}
