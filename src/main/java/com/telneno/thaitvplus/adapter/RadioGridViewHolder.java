/*
 * Holds the views of one radio grid cell, including its bottom and frame layouts, plus the adapter
 * and the logo URL last recorded for the cell.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RadioGridViewHolder {
	final RadioGridContentAdapter adapter;
	ImageView logoImage;
	TextView titleView;
	TextView subtitleView;
	LinearLayout overlayLayout;
	String logoUrl;
	ImageView progressImage;
	
	LinearLayout bottomLayout;
	FrameLayout frameLayout;
	
	RadioGridViewHolder(RadioGridContentAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
