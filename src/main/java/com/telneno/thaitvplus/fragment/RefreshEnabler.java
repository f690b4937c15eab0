/*
 * Re-enables the main fragment's swipe refresh if it is disabled and clears its spinner; when it
 * is already enabled, the refreshing state is left untouched.
 */
package com.telneno.thaitvplus.fragment;

/**
 * task for enabling Swipe Refresh Layout.
 */
class RefreshEnabler implements Runnable {
	final MainFragment fragment;
	
	
	RefreshEnabler(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		if(!fragment.swipeRefreshLayout.isEnabled()) {
			fragment.swipeRefreshLayout.setEnabled(true);
			fragment.swipeRefreshLayout.setRefreshing(false);
		}
	}
}
