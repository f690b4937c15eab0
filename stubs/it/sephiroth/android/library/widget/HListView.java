/*
 * Stand-in for the HListView library (it.sephiroth.android.library.widget): a horizontal list,
 * inflatable from layouts, that lays out its adapter's item views side by side in one row from
 * the left, keeps as children only the items that show, scrolls by dragging and flinging (and
 * stops at either end), and reports its first and last visible positions to its scroll listener.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Scroller;

public class HListView extends AbsHListView {

	private ListAdapter adapter;
	/** Adapter position of child 0. */
	private int firstPosition;
	private boolean dataChanged;
	/** What the scroll listener was last told; an empty list has nothing to report. */
	private int reportedFirst, reportedVisible, reportedTotal;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int touchSlop, minFlingVelocity, maxFlingVelocity;
	private float lastX;
	private int flingLastX;
	private boolean dragging, flinging;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HListView(Context context) {
		super(context);
		init(context);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = listAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		stopFling();
		setSelection(0);
	}

	@Override
	public int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	@Override
	public int getFirstVisiblePosition() {
		return firstPosition;
	}

	@Override
	public int getLastVisiblePosition() {
		return firstPosition + getChildCount() - 1;
	}

	/** This list keeps no selection. */
	@Override
	public View getSelectedView() {
		return null;
	}

	/** Shows the given position at the left edge, as far as the row can scroll. */
	@Override
	public void setSelection(int position) {
		firstPosition = Math.max(0, position);
		reportedFirst = reportedVisible = reportedTotal = 0;
		removeAllViewsInLayout();
		dataChanged = true;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int itemHeight = 0;
			if (getCount() > 0) {
				View item = getChildCount() > 0 ? getChildAt(0) : adapter.getView(0, null, this);
				measureItem(item, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.getSize(widthMeasureSpec));
				itemHeight = item.getMeasuredHeight();
			}
			int wanted = itemHeight + getPaddingTop() + getPaddingBottom();
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getCount();
		if (dataChanged || getChildCount() == 0) {
			dataChanged = false;
			int startLeft = getChildCount() > 0 ? getChildAt(0).getLeft() : getPaddingLeft();
			removeAllViewsInLayout();
			if (count > 0) {
				firstPosition = Math.min(firstPosition, count - 1);
				placeChild(makeChild(firstPosition, -1), startLeft);
			} else {
				firstPosition = 0;
			}
		} else {
			// Same items: measure them again and lay them out side by side from the first one.
			int x = getChildAt(0).getLeft();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				measureItem(child, itemHeightSpec(), getWidth());
				placeChild(child, x);
				x = child.getRight();
			}
		}
		fill();
		clampToEdges();
		if (firstPosition != reportedFirst || getChildCount() != reportedVisible || count != reportedTotal) {
			reportedFirst = firstPosition;
			reportedVisible = getChildCount();
			reportedTotal = count;
			reportScroll();
		}
	}

	private int itemHeightSpec() {
		return MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
	}

	/**
	 * Measures an item: a fixed width is kept, a match_parent one fills the row, a wrap_content
	 * one takes what it needs; the height follows the item's own height within the row.
	 */
	private void measureItem(View child, int heightSpec, int rowWidth) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = generateDefaultLayoutParams();
			child.setLayoutParams(params);
		}
		int widthSpec;
		if (params.width >= 0) {
			widthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
		} else if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
			widthSpec = MeasureSpec.makeMeasureSpec(rowWidth - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		} else {
			widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(widthSpec, getChildMeasureSpec(heightSpec, 0, params.height));
	}

	/** Gets the item view at an adapter position and adds it as a child at the index. */
	private View makeChild(int position, int index) {
		// This stub always passes null as the convert view, so the adapter builds a new item view
		// each time; the library's list hands back recycled item views.
		View child = adapter.getView(position, null, this);
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = generateDefaultLayoutParams();
		}
		addViewInLayout(child, index, params, true);
		measureItem(child, itemHeightSpec(), getWidth());
		return child;
	}

	private void placeChild(View child, int left) {
		int top = getPaddingTop();
		child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
	}

	/**
	 * Drops the children that have moved wholly out of the row and adds the items that have
	 * moved into it, on either side.
	 */
	private void fill() {
		int count = getCount();
		int left = getPaddingLeft();
		int right = getWidth() - getPaddingRight();
		while (getChildCount() > 1 && getChildAt(0).getRight() <= left) {
			removeViewInLayout(getChildAt(0));
			firstPosition++;
		}
		while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= right) {
			removeViewInLayout(getChildAt(getChildCount() - 1));
		}
		if (getChildCount() == 0) {
			return;
		}
		int edge = getChildAt(getChildCount() - 1).getRight();
		while (edge < right && firstPosition + getChildCount() < count) {
			View child = makeChild(firstPosition + getChildCount(), -1);
			placeChild(child, edge);
			edge = child.getRight();
		}
		edge = getChildAt(0).getLeft();
		while (edge > left && firstPosition > 0) {
			firstPosition--;
			View child = makeChild(firstPosition, 0);
			placeChild(child, edge - child.getMeasuredWidth());
			edge = child.getLeft();
		}
	}

	/** Moves the row back so that it neither starts after the left edge nor ends before the right. */
	private void clampToEdges() {
		for (int pass = 0; pass < 2 && getChildCount() > 0; pass++) {
			int firstLeft = getChildAt(0).getLeft();
			int lastRight = getChildAt(getChildCount() - 1).getRight();
			int shift = 0;
			if (firstPosition + getChildCount() == getCount() && lastRight < getWidth() - getPaddingRight()) {
				shift = getWidth() - getPaddingRight() - lastRight;
			}
			if (firstPosition == 0 && firstLeft + shift > getPaddingLeft()) {
				shift = getPaddingLeft() - firstLeft;
			}
			if (shift == 0) {
				return;
			}
			offsetChildren(shift);
			fill();
		}
	}

	private void offsetChildren(int delta) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).offsetLeftAndRight(delta);
		}
	}

	/** Moves the row by delta pixels (to the right when positive); false when it is at that end. */
	private boolean moveContent(int delta) {
		if (getChildCount() == 0) {
			return false;
		}
		int oldFirst = firstPosition;
		int oldLeft = getChildAt(0).getLeft();
		offsetChildren(delta);
		fill();
		clampToEdges();
		boolean moved = firstPosition != oldFirst || getChildAt(0).getLeft() != oldLeft;
		if (moved) {
			invalidate();
			reportedFirst = firstPosition;
			reportedVisible = getChildCount();
			reportScroll();
		}
		return moved;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			// A touch during a fling catches the row and drags it on.
			dragging = flinging;
			stopFling();
			if (dragging) {
				reportScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			startDragPastSlop(ev.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endDrag(false);
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			stopFling();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragPastSlop(ev.getX());
			if (dragging) {
				int delta = (int) (ev.getX() - lastX);
				if (delta != 0) {
					lastX += delta;
					moveContent(delta);
				}
			}
			break;
		// A tap ends here without performItemClick, so an OnItemClickListener is never told; the
		// library's list reports item clicks on a tap.
		case MotionEvent.ACTION_UP:
			endDrag(true);
			break;
		case MotionEvent.ACTION_CANCEL:
			endDrag(false);
			break;
		}
		return true;
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void startDragPastSlop(float x) {
		if (!dragging && Math.abs(x - lastX) > touchSlop) {
			dragging = true;
			lastX = x;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			reportScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		}
	}

	/** Ends a drag; a lift fast enough goes on as a fling. */
	private void endDrag(boolean lifted) {
		if (dragging && lifted && velocityTracker != null) {
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int velocity = (int) velocityTracker.getXVelocity();
			if (Math.abs(velocity) > minFlingVelocity) {
				flinging = true;
				flingLastX = 0;
				scroller.fling(0, 0, velocity, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
				reportScrollState(OnScrollListener.SCROLL_STATE_FLING);
				postOnAnimation(flingStep);
			}
		}
		if (dragging && !flinging) {
			reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
		}
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/** Moves the row along the fling, one animation frame at a time, until it stops or meets an end. */
	private final Runnable flingStep = new Runnable() {
		@Override
		public void run() {
			if (!flinging) {
				return;
			}
			if (scroller.computeScrollOffset()) {
				int x = scroller.getCurrX();
				int delta = x - flingLastX;
				flingLastX = x;
				if (delta == 0 || moveContent(delta)) {
					postOnAnimation(this);
					return;
				}
			}
			stopFling();
			reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
		}
	};

	private void stopFling() {
		removeCallbacks(flingStep);
		scroller.forceFinished(true);
		flinging = false;
	}
}
