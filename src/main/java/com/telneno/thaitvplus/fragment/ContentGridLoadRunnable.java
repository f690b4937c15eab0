/*
 * A Runnable that, when run, asks the content grid fragment to load its content list.
 */
package com.telneno.thaitvplus.fragment;

class ContentGridLoadRunnable implements Runnable {

	final ContentGridListFragment contentGridFragment;

	ContentGridLoadRunnable(ContentGridListFragment fragment) {
		this.contentGridFragment = fragment;
	}

	@Override
	public void run() {
		contentGridFragment.loadContentList();
	}
};
