/*
 * Callback that reports a click on an item's view and its position.
 */
package com.telneno.thaitvplus.Interface;

import android.view.View;

public interface ItemButtonCallback
{
	void onItemClickListener(View view, int position);
}
