/*
 * Runnable whose run sets the static ActivityManager.lock back to false; because the flag is
 * static, it clears the lock for every manager, not only the one passed in.
 */
package com.telneno.thaitvplus.manager;

// Clears the transition flag of ActivityManager
class ActivityManagerResetTask implements Runnable {
	ActivityManagerResetTask(ActivityManager transitionManager) {
		mManager = transitionManager;
	}
	final ActivityManager mManager;

	@Override
	public void run() {
		ActivityManager.lock = false;
	}
}
