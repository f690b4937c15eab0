/*
 * Shows the progress image of one radio grid cell while its logo loads and after a failed load,
 * and hides it once the bitmap is complete; a cancelled load changes nothing.
 */
package com.telneno.thaitvplus.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class RadioImageLoadingListener implements ImageLoadingListener {
	final RadioGridContentAdapter adapter;
	final RadioGridViewHolder holder;

	RadioImageLoadingListener(RadioGridContentAdapter adapter, RadioGridViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Only a completed load hides the indicator, so a cell whose load never finishes keeps
		// showing it.
		this.holder.progressImage.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this.holder.progressImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		this.holder.progressImage.setVisibility(View.VISIBLE);
	}

	

	

}
