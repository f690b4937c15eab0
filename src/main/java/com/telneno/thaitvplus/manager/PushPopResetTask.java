/*
 * Runnable that resets the static PushPopManager.navigating flag to false, which every
 * PushPopManager instance shares.
 */
package com.telneno.thaitvplus.manager;

// Clears the navigation flag of PushPopManager
class PushPopResetTask implements Runnable {
	PushPopResetTask(PushPopManager pushPopManager) {
		this.pushPopManager = pushPopManager;
	}
	final PushPopManager pushPopManager;

	@Override
	public void run() {
		PushPopManager.navigating = false;
	}
}
