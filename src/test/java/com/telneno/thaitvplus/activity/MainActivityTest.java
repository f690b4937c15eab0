package com.telneno.thaitvplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.fragment.SearchResultGridListFragment;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.manager.SearchSuggestionProvider;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.stub.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** MainActivity as the manifest starts it, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		ApiServer.start(URI.create(Constant.Link.URL_MAIN).getPort());
	}

	@AfterClass
	public static void stopServer() {
		ApiServer.stop();
	}

	@Before
	public void resetSingletons() {
		SharedPrefManager.INSTANCE = null;
		PushPopManager.INSTANCE = null;
		StatManager.INSTANCE = null;
	}

	@After
	public void finishPendingNavigation() {
		// PushPopManager's static navigation lock clears 600 ms after a push
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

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
		assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.networkDialogTag));
		setOnline(true);
		dialog.findViewById(R.id.submit).performClick();
		waitFor(() -> texts(activity.frameView).contains("ละครใหม่"));
	}

	@Test
	public void searchPushesTheResults() {
		MainActivity activity = startSignedIn();
		assertTrue(activity.searchItem.expandActionView());
		activity.searchView.setQuery("บ้าน", false);
		waitFor(() -> top(activity) instanceof SearchResultGridListFragment && texts(activity.frameView).contains("บ้านริมน้ำ"));
		assertFalse(texts(top(activity).getView()).contains("ดาวกลางใจ"));
	}

	@Test
	public void offlineSearchRefusesAndExplains() {
		MainActivity activity = startSignedIn();
		setOnline(false);
		assertFalse(activity.searchItem.expandActionView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.search_network_problem)));
	}

	@Test
	public void backReturnsFromAPushedScreenToTheHomePage() {
		MainActivity activity = startSignedIn();
		activity.search("บ้าน");
		waitFor(() -> top(activity) instanceof SearchResultGridListFragment);
		activity.onBackPressed();
		waitFor(() -> top(activity) instanceof MainFragment);
		assertTrue(top(activity).isVisible());
		assertEquals("หน้าแรก", activity.actionBarState);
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
				return cursor.moveToFirst() && cursor.getString(cursor.getColumnIndex("suggest_text_1")).equals("ดาว");
			}
		});
	}

	@Test
	public void theFacebookButtonSignsInAndOut() {
		MainActivity activity = start();
		TextView button = (TextView) activity.findViewById(R.id.facebook_button);
		assertEquals(activity.getString(R.string.facebook_login), button.getText().toString());
		button.performClick();
		SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
		assertTrue(prefs.isLoggedIn());
		assertEquals(activity.getString(R.string.facebook_logout), button.getText().toString());
		waitFor(() -> activity.overlayView.getVisibility() == View.GONE);
		Dialog form = ShadowDialog.getLatestDialog();
		for (int id : new int[] {R.id.education, R.id.salary, R.id.hobby, R.id.province, R.id.country})
			((Spinner) form.findViewById(id)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		form.findViewById(R.id.submit).performClick();
		assertEquals(prefs.getFacebookId(), prefs.getUserId());
		button.performClick();
		assertFalse(prefs.isLoggedIn());
		assertEquals(activity.getString(R.string.facebook_login), button.getText().toString());
	}

	private MainActivity start() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		return controller.setup().get();
	}

	private MainActivity startSignedIn() {
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		MainActivity activity = start();
		waitFor(() -> activity.overlayView.getVisibility() == View.GONE && texts(activity.frameView).contains("คลื่นเพลงไทย"));
		return activity;
	}

	private static android.support.v4.app.Fragment top(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer);
	}

	private static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	private static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view != null && view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView)
				texts.add(((TextView) view).getText().toString());
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}
}
