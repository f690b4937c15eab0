/*
 * Opens a fixed web link in an external viewer when a touch on the view is released; returning
 * true on down is what keeps the gesture's later events coming here.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handler when touched the Mobile version being link
 */
class LinkTouchListener implements View.OnTouchListener {
	final MainFragment fragment;
	View v;
	
	
	public LinkTouchListener(MainFragment fragment, View view){
		this.fragment = fragment;
		this.v = view;
	}
	
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_UP:
			Intent link = new Intent(Intent.ACTION_VIEW);
			link.setData(Uri.parse("http://goo.gl/4ySrzR"));
			fragment.startActivity(link);
			break;
		// A cancelled gesture opens nothing.
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return false;
	}
}
