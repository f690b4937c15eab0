/*
 * Runnable that re-enables the view it was given; DelayUtil posts it after 200 ms.
 */
package com.telneno.thaitvplus.util;

import android.view.View;

final class ControlReenableTask implements Runnable {

	final View view;

	ControlReenableTask(View view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setEnabled(true);		
	}
}
