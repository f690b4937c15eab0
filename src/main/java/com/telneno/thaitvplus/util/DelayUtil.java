/*
 * Disables a view, then re-enables it 300 ms later for buttons or 200 ms later for controls
 * through a Handler, which needs a Looper on the calling thread.
 */
package com.telneno.thaitvplus.util;

import android.os.Handler;
import android.view.View;

public class DelayUtil {

	public static void delayButton(final View view) {
		view.setEnabled(false);
		new Handler().postDelayed(new ButtonReenableTask(view), 300);
	}
	
	public static void delayControl(final View view) {
		view.setEnabled(false);
		new Handler().postDelayed(new ControlReenableTask(view), 200);
	}
}
