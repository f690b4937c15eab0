package com.telneno.thaitvplus.fragment;

class RadioGridReadyRunnable implements Runnable {
	final RadioGridListFragment fragment;
	
	
	RadioGridReadyRunnable(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		// Sets the fragment's load-more flag to true.
		fragment.canLoadMore = true;
	}
}
