package com.telneno.thaitvplus.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * Load listener of the season page's header thumbnail; the display options already show the
 * placeholder while loading, for an empty URL and on failure, so nothing more is done here.
 */
class ThumbnailLoadListener implements ImageLoadingListener {

	final SelectChapterListFragment fragment;

	ThumbnailLoadListener(SelectChapterListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Each callback returns at once. Work placed in any of them runs on every load of the header
	 * thumbnail, including failed and cancelled loads.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
