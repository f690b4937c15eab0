/*
 * Turns a tap on a radio ad into a click stat, then opens the store listing page through a view
 * intent.
 */
package com.telneno.thaitvplus.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class RadioAdTouchListener implements View.OnTouchListener {

	final RadioGridContentAdapter adapter;

	RadioAdTouchListener(RadioGridContentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		// Claiming the down event is what makes the view send the matching up event to this
		// listener.
		case MotionEvent.ACTION_DOWN:
			return true;

		case MotionEvent.ACTION_UP:

			this.adapter.statManager.sendStatAction("CategoryContent",
					"Click",
					"ADS_ThaiRadio++");

			// go to Google Play
			this.adapter.activity
					.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.example.radioplus")));

			// Both the stat and the store launch happen only on up, and the method still returns
			// false afterwards.
			break;

		}
		return false;

	}

}
