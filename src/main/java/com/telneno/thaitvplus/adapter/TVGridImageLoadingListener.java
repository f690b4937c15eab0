/*
 * Tracks the logo load of one TV grid cell. While loading, the progress image shows and the image
 * view takes the loading tint; on completion the indicator hides and the background turns white. A
 * failure leaves the indicator showing, and a cancelled load does nothing.
 */
package com.telneno.thaitvplus.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.telneno.thaitvplus.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class TVGridImageLoadingListener implements ImageLoadingListener {
	final TVGridContentAdapter adapter;
	final TVGridViewHolder holder;

	TVGridImageLoadingListener(TVGridContentAdapter adapter, TVGridViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		this.holder.progressImage.setVisibility(View.GONE);
		view.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this.holder.progressImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		this.holder.progressImage.setVisibility(View.VISIBLE);
		// The tint is a colour resource resolved through the adapter's activity.
		view.setBackgroundColor(this.adapter.activity.getResources().getColor(R.color.ImageViewLoadingColor));
	}

	

	

}
