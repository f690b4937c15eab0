/*
 * A Runnable that, when run, sets the given fragment's resumeDone flag back to false.
 */
package com.telneno.thaitvplus.fragment;

class BaseFragmentResetRunnable implements Runnable {

	final BaseFragment baseFragment;

	BaseFragmentResetRunnable(BaseFragment fragment) {
		baseFragment = fragment;
	}

	@Override
	public void run() {
		baseFragment.resumeDone = false;
	}
}
