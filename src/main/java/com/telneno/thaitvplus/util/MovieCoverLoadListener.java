package com.telneno.thaitvplus.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Shows the no-artwork view during loading and on failure; after a load with a non-empty URI it hides
 * the no-artwork view and shows the tag view if it holds a drawable.
 */
final class MovieCoverLoadListener implements ImageLoadingListener {
	
	final ImageView noArtworkImageView;
	final ImageView tagImageView;
	
	MovieCoverLoadListener(ImageView noArtworkImageView, ImageView tagImageView) {
		this.noArtworkImageView = noArtworkImageView;
		this.tagImageView = tagImageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		noArtworkImageView.setVisibility(View.VISIBLE);
		// The tag view may be null, so every use of it is guarded.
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
		// Hides the no-artwork view only when the URI has a value, so an empty or "null" URI keeps it
		// shown.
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
