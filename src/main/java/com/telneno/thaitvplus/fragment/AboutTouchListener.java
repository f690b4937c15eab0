/*
 * Shows the rate-app dialog, cancelable and dark, when a touch on the view ends; claiming the down
 * event is what lets the matching up event reach this listener.
 */
package com.telneno.thaitvplus.fragment;

import android.view.MotionEvent;
import android.view.View;

class AboutTouchListener implements View.OnTouchListener {
	final MainFragment fragment;
	View v;
	
	
	public AboutTouchListener(MainFragment fragment, View view){
		this.fragment = fragment;
		this.v = view;
	}
	
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_UP:
			new RateAppDialog(this, fragment.getActivity(), true, true).show();
			return false;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return false;
	}
}
