/*
 * Runnable that asks the radio grid fragment's adapter to update itself when run.
 */
package com.telneno.thaitvplus.fragment;

class RadioGridAdapterUpdater implements Runnable {
	final RadioGridListFragment fragment;
	
	
	RadioGridAdapterUpdater(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		fragment.adapter.updateAdapter();
	}
}
