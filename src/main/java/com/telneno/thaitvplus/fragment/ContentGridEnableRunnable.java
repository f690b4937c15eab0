package com.telneno.thaitvplus.fragment;

/**
 * Sets canLoadMore on the content grid, run from a posted Runnable.
 */
class ContentGridEnableRunnable implements Runnable {

	final ContentGridListFragment contentGridFragment;

	ContentGridEnableRunnable(ContentGridListFragment fragment) {
		this.contentGridFragment = fragment;
	}

	@Override
	public void run() {
		contentGridFragment.canLoadMore = true;
	}
}
