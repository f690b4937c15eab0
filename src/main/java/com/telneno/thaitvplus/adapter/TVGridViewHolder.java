/*
 * Holds the views of one TV channel grid cell and the logo URL last passed to the image loader for
 * it.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TVGridViewHolder {
	final TVGridContentAdapter adapter;
	ImageView logoImage;
	TextView titleView;
	LinearLayout overlayLayout;
	String logoUrl;
	ImageView progressImage;
	
	
	
	TVGridViewHolder(TVGridContentAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
