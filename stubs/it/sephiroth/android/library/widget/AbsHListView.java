/*
 * Stand-in for the HListView library (it.sephiroth.android.library.widget): the base of the
 * horizontal list, which tells its OnScrollListener when the shown positions move and when
 * scrolling starts, flings and stops. HListView does the layout and the scrolling.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class AbsHListView extends AdapterView<ListAdapter> {

	private OnScrollListener onScrollListener;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public AbsHListView(Context context) {
		super(context);
	}

	public AbsHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Setting a listener reports nothing here; the library's list calls onScroll at once.
	 */
	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	/** Tells the listener which adapter positions are now shown. */
	protected void reportScroll() {
		if (onScrollListener != null) {
			onScrollListener.onScroll(this, getFirstVisiblePosition(), getChildCount(), getCount());
		}
	}

	protected void reportScrollState(int state) {
		if (state != scrollState) {
			scrollState = state;
			if (onScrollListener != null) {
				onScrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	public interface OnScrollListener {

		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;
		int SCROLL_STATE_FLING = 2;

		void onScrollStateChanged(AbsHListView view, int scrollState);

		void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}
}
