package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Shares MovieCoverLoadListener's behaviour for radio station images; only tagImageView may be
 * null.
 */
final class RadioStationCoverLoadListener implements ImageLoadingListener {
	
	final ImageView noArtworkImageView;
	final ImageView tagImageView;
	
	RadioStationCoverLoadListener(ImageView noArtworkImageView, ImageView tagImageView) {
		this.noArtworkImageView = noArtworkImageView;
		this.tagImageView = tagImageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		noArtworkImageView.setVisibility(View.VISIBLE);
		if (tagImageView != null) {
			tagImageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {	
		noArtworkImageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// An empty or "null" URI leaves the no-artwork view visible; the tag view appears only if it
		// holds a drawable.
		if (LogicUtil.isValuedString(imageUri)) {
			noArtworkImageView.setVisibility(View.GONE);
		}
		if (tagImageView != null) {
			if (tagImageView.getDrawable()!=null) {
				tagImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}


}
