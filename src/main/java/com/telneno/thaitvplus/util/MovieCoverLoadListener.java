package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Shows the cover view during loading and on failure; after a load with a non-empty URI it hides
 * the cover view and shows the placeholder if it holds a drawable.
 */
final class MovieCoverLoadListener implements ImageLoadingListener {
	
	final ImageView coverView;
	final ImageView placeholderView;
	
	MovieCoverLoadListener(ImageView coverView, ImageView placeholderView) {
		this.coverView = coverView;
		this.placeholderView = placeholderView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		coverView.setVisibility(View.VISIBLE);
		// The placeholder view may be null, so every use of it is guarded.
		if (placeholderView != null) {
			placeholderView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {	
		coverView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Hides the cover view only when the URI has a value, so an empty or "null" URI keeps it
		// shown.
		if (LogicUtil.isValuedString(imageUri)) {
			coverView.setVisibility(View.GONE);
		}
		if (placeholderView != null) {
			if (placeholderView.getDrawable()!=null) {
				placeholderView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}


}
