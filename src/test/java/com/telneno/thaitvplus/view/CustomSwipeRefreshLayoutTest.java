/*
 * Checks that CustomSwipeRefreshLayout.canChildScrollUp answers false while row 0 of a real
 * ListView sits at the top, and true once row 10 is first, even though that row's top edge is then
 * at zero.
 */
package com.telneno.thaitvplus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A pull refreshes only when the list under it is at its very top. */
@RunWith(RobolectricTestRunner.class)
public class CustomSwipeRefreshLayoutTest {

	@Test
	public void aListWithALaterRowAtTheTopEdgeCanStillScrollUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomSwipeRefreshLayout layout = new CustomSwipeRefreshLayout(activity);
		ListView list = new ListView(activity);
		List<String> rows = new ArrayList<>();
		// Fifty rows give the list enough rows below row 10 for setSelection(10) to bring row 10
		// to the top.
		for (int i = 0; i < 50; i++)
			rows.add("ตอนที่ " + i);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		layout.addView(list);
		activity.setContentView(layout);
		layout.setView(list, 2);
		// Idling the main looper runs the pending layout, so the list has child views and
		// positions before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(layout.canChildScrollUp());

		list.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, list.getFirstVisiblePosition());
		// With row 10 flush against the top edge, the first child's top is 0, the same as row 0 at
		// rest, so only the first visible position tells the two cases apart.
		assertEquals(0, list.getChildAt(0).getTop());
		assertTrue(layout.canChildScrollUp());
	}
}
