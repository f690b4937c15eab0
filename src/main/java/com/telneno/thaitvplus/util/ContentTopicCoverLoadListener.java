package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Shares MovieCoverLoadListener's behaviour: the cover view is shown while loading and on failure,
 * then hidden after a load with a non-empty URI.
 */
final class ContentTopicCoverLoadListener implements ImageLoadingListener {
	
	final ImageView coverView;
	final ImageView placeholderView;
	
	ContentTopicCoverLoadListener(ImageView coverView, ImageView placeholderView) {
		this.coverView = coverView;
		this.placeholderView = placeholderView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		coverView.setVisibility(View.VISIBLE);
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
		// An empty or "null" URI keeps the cover view visible; the placeholder is shown only if it
		// already has a drawable.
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
