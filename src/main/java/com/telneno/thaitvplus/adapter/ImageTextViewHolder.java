/*
 * Holds the logo image and title view of one image-with-text row.
 */
package com.telneno.thaitvplus.adapter;

import android.widget.ImageView;

import com.telneno.thaitvplus.view.TSNTextView;

class ImageTextViewHolder {
	ImageView logoImage;
	TSNTextView titleView;
}
