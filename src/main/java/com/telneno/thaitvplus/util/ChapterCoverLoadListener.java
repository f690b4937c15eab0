/*
 * Switches a chapter cover's no-artwork and tag views as the image loader reports progress.
 */
package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Hides tagImageView at start and reveals it on completion only if it holds a drawable; on failure
 * noArtworkImageView becomes visible.
 */
final class ChapterCoverLoadListener implements ImageLoadingListener {
	final ImageView tagImageView;
	final ImageView noArtworkImageView;
	
	/**
	 * Takes the tag view first and the no-artwork view second, the reverse of the other cover
	 * listeners.
	 */
	ChapterCoverLoadListener(ImageView tagImageView, ImageView noArtworkImageView) {
		this.tagImageView = tagImageView;
		this.noArtworkImageView = noArtworkImageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
		if (tagImageView != null) {
			tagImageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {	
		// The no-artwork view is not null-checked, so it must be non-null whenever a load fails or
		// completes.
		noArtworkImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// A null, empty or "null" URI leaves the no-artwork view as it was, and load start never
		// shows it in this listener.
		if (LogicUtil.isValuedString(imageUri)) {
			noArtworkImageView.setVisibility(View.GONE);
		}
		if (tagImageView != null) {
			if (tagImageView.getDrawable()!=null) {
				tagImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Cancelling leaves the tag view hidden, as onLoadingStarted left it.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
