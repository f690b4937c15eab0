/*
 * Runnable that calls the radio grid fragment's station loading when run.
 */
package com.telneno.thaitvplus.fragment;

class RadioGridRefresher implements Runnable {
	final RadioGridListFragment fragment;
	
	
	RadioGridRefresher(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		fragment.loadStations();
	}
}
