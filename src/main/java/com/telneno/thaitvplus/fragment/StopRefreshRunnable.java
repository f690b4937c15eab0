/*
 * Runnable that stops the main fragment's swipe-refresh spinner when run.
 */
package com.telneno.thaitvplus.fragment;

class StopRefreshRunnable implements Runnable {
	final MainFragment fragment;
	
	
	StopRefreshRunnable(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		fragment.swipeRefreshLayout.setRefreshing(false);
	}
}
