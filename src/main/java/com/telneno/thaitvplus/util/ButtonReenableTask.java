/*
 * Runnable that re-enables the view it was given; DelayUtil posts it after 300 ms.
 */
package com.telneno.thaitvplus.util;

import android.view.View;

final class ButtonReenableTask implements Runnable {

	final View view;

	ButtonReenableTask(View view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setEnabled(true);		
	}
}
