/*
 * Gives a radio station cell pressed feedback and, when a touch ends on it, selects that station
 * unless it is already the one being listened to. It reads the adapter's station list, the stored
 * listening id and the item callback, and writes the adapter's selected station id.
 */
package com.telneno.thaitvplus.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class RadioStationTouchListener implements View.OnTouchListener {

	final RadioGridContentAdapter adapter;
	
	int position;
	View itemView;

	public RadioStationTouchListener(RadioGridContentAdapter adapter,
			View itemView, int position) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.position = position;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			// do the animation
			this.itemView.animate().alpha(0.5f)
					.setDuration(20);

			// #77111111 is a dark tint at about half opacity; the #00111111 used on up and cancel
			// is the same colour fully transparent.
			this.itemView.setBackgroundColor(Color.parseColor("#77111111"));
			// Returning true claims the gesture, so the up or cancel event reaches this listener.
			return true;

		case MotionEvent.ACTION_UP:
			// do the animation
			this.itemView.animate().alpha(1.0f)
					.setDuration(100);
			this.itemView.setBackgroundColor(Color.parseColor("#00111111"));
			
			// Tapping the station already being listened to only restores the look; no selection
			// is stored and no callback fires.
			if ( this.adapter.stations.get(position).getId() != this.adapter.sharedPrefManager.getRadioListenId()) {
				
				// calling listener for listen to this radio station
				this.adapter.selectedStationId = this.adapter.stations.get(position).getId();
				
				this.adapter.itemCallback.onItemClickListener(position);
				
			}
			
			return false;

		case MotionEvent.ACTION_CANCEL:
			// do the animation
			this.itemView.animate().alpha(1.0f)
					.setDuration(100);
			this.itemView.setBackgroundColor(Color.parseColor("#00111111"));
			return false;
		}

		return false;
	}

}
