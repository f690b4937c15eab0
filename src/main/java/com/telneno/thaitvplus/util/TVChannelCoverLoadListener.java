/*
 * Hides the channel's tag view when a logo load starts. After completion it shows the view again
 * only if the URI has a value and the view already holds a drawable.
 */
package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class TVChannelCoverLoadListener implements ImageLoadingListener {
	final ImageView tagImageView;
	
	TVChannelCoverLoadListener(ImageView tagImageView) {
		this.tagImageView = tagImageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
		if (tagImageView != null) {
			tagImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Failure and cancellation change nothing, so the tag view stays hidden after either.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {	
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Unlike the other cover listeners, the URI check here also gates the tag view.
		if (LogicUtil.isValuedString(imageUri)) {
			if (tagImageView != null) {
				if (tagImageView.getDrawable()!=null) {
					tagImageView.setVisibility(View.VISIBLE);
				}
}
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
