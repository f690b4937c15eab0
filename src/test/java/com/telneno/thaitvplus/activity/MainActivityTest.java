/*
 * Launches MainActivity with the launcher intent and checks what the user sees, reading on-screen
 * text through texts() and waiting on conditions with waitFor. startSignedIn stores a facebook id
 * before the launch, then waits until the loading overlay is gone and the radio row is on screen;
 * start alone uses whatever sign-in state the preferences already hold. Screens pushed by search
 * land in the flIndicInfoContainer fragment container, which top() reads. Saved queries are
 * checked through the SearchSuggestionProvider content URI. setOnline switches the network between
 * the steps of one test.
 */
package com.telneno.thaitvplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.fragment.SearchResultGridListFragment;
import com.telneno.thaitvplus.manager.SearchSuggestionProvider;
import com.telneno.thaitvplus.manager.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** MainActivity as the manifest starts it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

	@Test
	public void startShowsTheServersHomePage() {
		MainActivity activity = startSignedIn();
		List<String> texts = texts(activity.frameView);
		assertTrue(texts.toString(), texts.contains("ละครใหม่"));
		assertTrue(texts.toString(), texts.contains("ช่องข่าวเช้า"));
		assertTrue(texts.toString(), texts.contains("คลื่นเพลงไทย"));
		assertTrue(activity.findViewById(R.id.imageView).hasOnClickListeners());
		assertEquals(View.GONE, activity.overlayView.getVisibility());
		assertTrue(activity.getActionBar().isShowing());
	}

	@Test
	public void offlineStartBuildsTheHomePageFromTheCache() {
		// The first start is online and fills the cache; singletons are reset so the offline start
		// cannot reuse the in-memory state left by the first.
		startSignedIn().finish();
		resetSingletons();
		setOnline(false);
		MainActivity activity = start();
		waitFor(() -> texts(activity.frameView).contains("ละครใหม่"));
		waitFor(() -> activity.overlayView.getVisibility() == View.GONE);
	}

	@Test
	public void offlineStartWithoutCacheAsksAndRetries() {
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		setOnline(false);
		MainActivity activity = start();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The network dialog's text is expected to include the activity's networkDialogTag.
		assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.networkDialogTag));
		setOnline(true);
		// Submit on the dialog retries, and this time the network is back, so the home page must
		// load.
		dialog.findViewById(R.id.submit).performClick();
		waitFor(() -> texts(activity.frameView).contains("ละครใหม่"));
	}

	@Test
	public void searchTypedAtAPersonsPacePushesOneScreenForTheWholeWord() {
		MainActivity activity = startSignedIn();
		assertTrue(activity.searchItem.expandActionView());
		String word = "บ้าน";
		// Types the word one prefix at a time and idles 250 ms after each. For "บ้าน" the queries
		// are "บ", "บ้", "บ้า" and "บ้าน", because the tone mark is a char of its own. The asserts
		// below expect one pushed screen and one saved suggestion starting with "บ", so none of
		// the shorter prefixes may be searched.
		for (int i = 1; i <= word.length(); i++) {
			activity.searchView.setQuery(word.substring(0, i), false);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		waitFor(() -> top(activity) instanceof SearchResultGridListFragment && texts(activity.frameView).contains("บ้านริมน้ำ"));
		assertFalse(texts(top(activity).getView()).contains("ดาวกลางใจ"));
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		Uri uri = Uri.parse("content://" + SearchSuggestionProvider.AUTHORITY + "/search_suggest_query");
		// The provider receives the typed prefix as its only selection argument, with " ?" as the
		// selection string.
		try (Cursor cursor = activity.getContentResolver().query(uri, null, " ?", new String[] {"บ"}, null)) {
			assertEquals(1, cursor.getCount());
		}
	}

	@Test
	public void offlineSearchRefusesAndExplains() {
		MainActivity activity = startSignedIn();
		setOnline(false);
		// A false return means the search field stays closed while offline; the dialog explains
		// why.
		assertFalse(activity.searchItem.expandActionView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.search_network_problem)));
	}

	@Test
	public void backReturnsFromAPushedScreenToTheHomePage() {
		MainActivity activity = startSignedIn();
		activity.search("บ้าน");
		waitFor(() -> top(activity) instanceof SearchResultGridListFragment && texts(top(activity).getView()).contains("บ้านริมน้ำ"));
		activity.search("ดาว");
		waitFor(() -> texts(top(activity).getView()).contains("ดาวกลางใจ"));
		// Each back pops one search screen: first the "ดาว" results, then the "บ้านริมน้ำ"
		// results, which leaves the home fragment.
		activity.onBackPressed();
		waitFor(() -> texts(top(activity).getView()).contains("บ้านริมน้ำ"));
		activity.onBackPressed();
		waitFor(() -> top(activity) instanceof MainFragment);
		assertTrue(top(activity).isVisible());
		assertTrue(texts(top(activity).getView()).contains("คลื่นเพลงไทย"));
		assertEquals("หน้าแรก", activity.actionBarState);
		// On the home page the first back must leave the activity open; only a second back
		// finishes it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSavedQueryComesBackAsASuggestion() {
		MainActivity activity = startSignedIn();
		activity.search("ดาว");
		Uri uri = Uri.parse("content://" + SearchSuggestionProvider.AUTHORITY + "/search_suggest_query");
		waitFor(() -> {
			try (Cursor cursor = activity.getContentResolver().query(uri, null, " ?", new String[] {"ดา"}, null)) {
				// Polls until the saved query shows up, and requires the first row for the prefix
				// "ดา" to be the full saved word.
				return cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("suggest_text_1")).equals("ดาว");
			}
		});
	}

	@Test
	public void theFacebookButtonSignsInAndOut() {
		// Started without a stored facebook id, so the button offers sign-in.
		MainActivity activity = start();
		TextView button = (TextView) activity.findViewById(R.id.facebook_button);
		assertEquals(activity.getString(R.string.facebook_login), button.getText().toString());
		button.performClick();
		SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
		assertTrue(prefs.isLoggedIn());
		assertEquals(activity.getString(R.string.facebook_logout), button.getText().toString());
		waitFor(() -> activity.overlayView.getVisibility() == View.GONE);
		Dialog form = ShadowDialog.getLatestDialog();
		// Picks index 1 on each of the five spinners in the form shown after sign-in; the idle
		// lets the selections settle before submit.
		for (int id : new int[] {R.id.education, R.id.salary, R.id.hobby, R.id.province, R.id.country})
			((Spinner) form.findViewById(id)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		form.findViewById(R.id.submit).performClick();
		// After the form is submitted, the user id is expected to equal the facebook id.
		assertEquals(prefs.getFacebookId(), prefs.getUserId());
		button.performClick();
		assertFalse(prefs.isLoggedIn());
		assertEquals(activity.getString(R.string.facebook_login), button.getText().toString());
	}

	private MainActivity start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		// setup runs the activity through create, start and resume and makes it visible.
		return controller.setup().get();
	}

	private MainActivity startSignedIn() {
		// Storing a facebook id before launch is what makes the activity start signed in.
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		MainActivity activity = start();
		waitFor(() -> activity.overlayView.getVisibility() == View.GONE && texts(activity.frameView).contains("คลื่นเพลงไทย"));
		return activity;
	}

	private static android.support.v4.app.Fragment top(MainActivity activity) {
		// The fragment currently shown in the container that search pushes screens into.
		return activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer);
	}
}
