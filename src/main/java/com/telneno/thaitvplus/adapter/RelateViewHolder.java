/*
 * Holds the logo, title, subtitle and overlay views of one related-content cell, plus the adapter
 * that created it.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RelateViewHolder {
	final RelateContentAdapter adapter;
	ImageView logoImage;
	TextView titleView;
	TextView subtitleView;
	LinearLayout overlayLayout;
	
	RelateViewHolder(RelateContentAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
