package com.telneno.thaitvplus.fragment;

class RadioGridReadyRunnable implements Runnable {
	final RadioGridListFragment fragment;
	
	
	RadioGridReadyRunnable(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		// Sets the fragment's requesting flag to true.
		fragment.isRequesting = true;
	}
}
