/*
 * A Runnable that, when run, calls loadChannels on the TV grid fragment; onScrollEnded posts it.
 */
package com.telneno.thaitvplus.fragment;

class LoadChannelsRunnable implements Runnable {

	final TVGridListFragment tvGridFragment;

	LoadChannelsRunnable(TVGridListFragment fragment) {
		this.tvGridFragment = fragment;
	}

	@Override
	public void run() {
		tvGridFragment.loadChannels();
	}
};
