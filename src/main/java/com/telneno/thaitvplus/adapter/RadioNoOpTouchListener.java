/*
 * Ignores every touch and returns false, so the event is not consumed and falls through to other
 * handlers.
 */
package com.telneno.thaitvplus.adapter;

import android.view.MotionEvent;
import android.view.View;

class RadioNoOpTouchListener implements View.OnTouchListener {
	final RadioGridContentAdapter adapter;

	RadioNoOpTouchListener(RadioGridContentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
