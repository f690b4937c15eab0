/*
 * Holds the cover image and title view of one chapter row, plus a reference to the adapter that
 * created it.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.TextView;

import com.telneno.thaitvplus.view.CoverImageView;

class ChapterRowViewHolder {
	final ChapterRowHListAdapter adapter;
	CoverImageView coverImage;
	TextView titleView;
	ChapterRowViewHolder(ChapterRowHListAdapter adapter) {
		this.adapter = adapter;
	}
}
