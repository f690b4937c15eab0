package com.telneno.thaitvplus.adapter;

/**
 * Callback used by RadioGridContentAdapter to report which item was clicked.
 */
public interface RadioGridContentAdapter$ItemButtonCallback {

    // Listen to click on the item
    public void onItemClickListener(int position);
}
