/*
 * Callback that reports a click on a banner view and its position.
 */
package com.telneno.thaitvplus.Interface;

import android.view.View;

public interface BannerViewCallback
{
	void onBannerClickListener(View view, int position);
}
