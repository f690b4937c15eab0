/*
 * Exercises HorizontalListView rows on the home page of a signed-in MainActivity. Setup clears the
 * ActivityManager singleton, stores a facebook id, launches the activity and waits until the radio
 * row's title is visible. Rows are found by their visible text with find(), and tap() sends a
 * touch to the enclosing list cell and lets the main looper run the click. One test adds its own
 * row and then empties its data. The other opens the player from a home row, closes it, and checks
 * that a later tap on a home row shows its dialog over the home activity.
 */
package com.telneno.thaitvplus.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivityForKitkat;

import it.sephiroth.android.library.widget.AbsHListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The home page's rows against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest extends AppTestBase {

	private MainActivity home;

	@Before
	public void start() {
		// Cleared so the ActivityManager singleton does not hold state from an earlier test.
		ActivityManager.INSTANCE = null;
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		home = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		waitFor(300, () -> find(rows(), "คลื่นเพลงไทย") != null);
	}

	private ViewGroup rows() {
		return (ViewGroup) home.findViewById(R.id.main_linear_layout);
	}

	@Test
	public void aRowWhoseCategoryEmptiesKeepsRunning() {
		ArrayList<ContentDetailElement> items = new ArrayList<>();
		ContentDetailElement item = new ContentDetailElement();
		item.setNameTh("บ้านริมน้ำ");
		item.setContentSeasonId("1011");
		item.setThumbnail(Constant.Link.URL_MAIN + "img/1011t.png");
		items.add(item);
		CategoryElement category = new CategoryElement();
		category.setNameTh("ละครเก่า");
		category.setViewType(Constant.CustomView.TYPE_HORIZONTAL_LIST_VIEW);
		category.setContentType(Constant.CONTENT_TYPE.CONTENT_SERIES);
		category.setContentDetailElements(items);
		// The row is built at index 0 with no callback.
		HorizontalListView row = new HorizontalListView(home, 0, category, (HorizontalListView.HorizontalListViewCallback) null);
		rows().addView(row);
		AbsHListView cells = (AbsHListView) row.findViewById(R.id.hlistview);
		waitFor(() -> cells.getChildCount() == 1);

		// Clears the very list the category holds and then notifies the adapter, so the row has to
		// cope with its data shrinking to zero without being rebuilt. The test passes when no cell
		// is left and nothing throws.
		items.clear();
		((BaseAdapter) cells.getAdapter()).notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, cells.getChildCount());
	}

	@Test
	public void aHomeRowTappedAfterThePlayerClosedShowsItsDialogOnTheHomePage() {
		// the player, opened from the home page, builds rows of its own for the chapter it plays
		tap(find(rows(), "ตัวอย่าง เงาในสายหมอก"));
		// The tap must have started an activity; its intent is reused to build the player, so the
		// player gets the same extras.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertNotNull(started);
		ActivityController<ThaiTvPlusPlayerActivityForKitkat> player = Robolectric.buildActivity(ThaiTvPlusPlayerActivityForKitkat.class, started).setup();
		ViewGroup chapters = (ViewGroup) player.get().findViewById(R.id.chapter_container);
		// A HorizontalListView at child 1 of the chapter container shows that the player has built
		// rows of its own.
		waitFor(300, () -> chapters.getChildCount() > 1 && chapters.getChildAt(1) instanceof HorizontalListView);
		player.get().finish();
		// Full teardown of the player, so that only the home activity is left to host a dialog.
		player.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// Offline, a tap on a home row is expected to show a dialog rather than open content.
		setOnline(false);
		tap(find(rows(), "บ้านริมน้ำ"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Context context = dialog.getContext();
		// Unwraps context wrappers until an Activity is reached, so the assertion compares the
		// activity the dialog belongs to. That must be the home activity, not the destroyed
		// player.
		while (context instanceof ContextWrapper && !(context instanceof android.app.Activity))
			context = ((ContextWrapper) context).getBaseContext();
		assertSame(home, context);
	}

	/** The visible text view that shows the given text. */
	private static View find(View view, String text) {
		// Hidden or gone views, and everything under them, are skipped, so only text the user can
		// see is matched; a null view simply ends that branch.
		if (view == null || view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		// Searches depth first in child order; the first match wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** A finger down and up on the row cell that holds the view. */
	private static void tap(View view) {
		// Climbs to the cell, which is the direct child of an AbsHListView; the given view must
		// lie inside such a list.
		while (!(view.getParent() instanceof AbsHListView))
			view = (View) view.getParent();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// The 100 ms idle lets click work posted to the main looper run before the caller checks
		// the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
