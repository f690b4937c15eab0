/*
 * Gives a touched list item press feedback and reports a completed tap to the callback with the
 * item's position. A down event dims the item and darkens its background; cancel or up undoes
 * that; up also calls the callback and, if an expanded layout has been set, shows it only when its
 * id equals the id saved in shared preferences.
 */
package com.telneno.thaitvplus.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.manager.SharedPrefManager;

public class ViewExpandedOnItemTouched implements View.OnTouchListener {

    private View itemView;
    private int position;
    /**
     * radioListenId, layoutExpanded and prefManager are not set by the constructor, so the
     * expanded-layout branch stays inactive until they are assigned.
     */
    private int radioListenId;

    private FrameLayout layoutExpanded;
    private SharedPrefManager prefManager;
    private ItemButtonCallback callback;

    public ViewExpandedOnItemTouched(ItemButtonCallback callback, View view, int position) {
        this.itemView = view;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event is what makes the view receive the following
                // up or cancel events.
                itemView.animate().alpha(0.5f).setDuration(20);
                // Change the background color to simulate the
                // pressed state
                itemView.setBackgroundColor(Color.parseColor("#77111111"));
                return true;

            case MotionEvent.ACTION_CANCEL:
                itemView.animate().alpha(1).setDuration(100);
                // Restore the normal background color
                itemView.setBackgroundColor(Color.parseColor("#00111111"));
                break;
            // The callback runs before the visual reset, so it sees the item still dimmed.
            case MotionEvent.ACTION_UP:
                callback.onItemClickListener(itemView, position);

                itemView.animate().alpha(1).setDuration(100);
                // Restore the normal background color
                itemView.setBackgroundColor(Color.parseColor("#00111111"));

                // This branch also reads prefManager, which must be set whenever layoutExpanded
                // is.
                if(layoutExpanded != null) {
                    if (radioListenId == prefManager.getRadioListenId()) {
                        layoutExpanded.setVisibility(View.VISIBLE);
                        layoutExpanded.bringToFront();
                    } else {
                        layoutExpanded.setVisibility(View.INVISIBLE);
                    }
                }
                break;

        }
        // Up, cancel and other events return false, so only the down event is consumed.
        return false;
    }
}
