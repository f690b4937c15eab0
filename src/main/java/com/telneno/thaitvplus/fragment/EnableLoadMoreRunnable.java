/*
 * Sets canLoadMore on the TV grid; onChannelsLoaded posts it scrollDelayMillis after each page.
 */
package com.telneno.thaitvplus.fragment;

class EnableLoadMoreRunnable implements Runnable {

	final TVGridListFragment tvGridFragment;

	EnableLoadMoreRunnable(TVGridListFragment fragment) {
		this.tvGridFragment = fragment;
	}

	@Override
	public void run() {
		tvGridFragment.canLoadMore = true;

	}
}
