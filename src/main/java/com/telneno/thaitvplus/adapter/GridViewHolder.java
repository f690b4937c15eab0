/*
 * Holds the views of one grid cell, the adapter that created it, and the logo URL last recorded
 * for that cell.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GridViewHolder {
	final GridContentAdapter adapter;
	ImageView logoImage;
	TextView titleView;
	TextView subtitleView;
	LinearLayout overlayLayout;
	String logoUrl;
	ImageView progressImage;
	
	
	GridViewHolder(GridContentAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
