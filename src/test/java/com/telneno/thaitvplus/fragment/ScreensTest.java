/*
 * Opens MainActivity on its home page and reaches each screen the way a user would, by tapping a
 * row title, tile, cell, banner or search, then checks the fragment on top, its texts, the
 * activities and broadcasts started and the receivers registered. The top() helper reads the
 * fragment in the main container. The open() helper waits until that fragment is of a given class
 * and shows a given text, and row(), cell() and find() locate views by their text. The API server
 * answers on other threads, so idle() and waitFor() alternate 100 ms of looper time with 20 ms
 * real sleeps, and waitFor() gives up after 30 s of wall-clock time. After each test, one more
 * second of idling lets pending navigation finish.
 */
package com.telneno.thaitvplus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.activity.MoreInfoActivity;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TVContentLinkElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.stub.ApiServer;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivityForKitkat;

import it.sephiroth.android.library.widget.AbsHListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The screens reached from the home page, against the local API server: each is opened by a tap
 * on the home page's row, tile, cell or banner, as a person would, and shows the server's data or
 * starts the player, the radio or MoreInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

	private MainActivity activity;
	private SharedPrefManager prefs;

	@Before
	public void start() {
		// Static fields outlive the per-test application, so the instance left by an earlier test
		// is cleared first.
		ActivityManager.INSTANCE = null;
		prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
		prefs.setFacebookId("1");
		activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Waits until the overlay is gone and the home page lists a station title, which shows
		// that the home data has arrived.
		waitFor(() -> activity.findViewById(R.id.overlay).getVisibility() == View.GONE && texts(home()).contains("คลื่นเพลงไทย"));
	}

	/** Lets the navigation locks that PushPopManager and ActivityManager hold for a moment go; replaces AppTestBase's. */
	@Override
	@After
	public void finishPendingNavigation() {
		// Ten rounds of 100 ms looper time, each with a 20 ms real sleep.
		idle(1000);
	}

	@Test
	public void aCategoryGridFromTheRowTitleLoadsMoreAndPlaysASingleItem() {
		row("ตัวอย่างหนัง").findViewById(R.id.title).performClick();
		ContentGridListFragment grid = (ContentGridListFragment) open(ContentGridListFragment.class, "ตัวอย่าง เงาในสายหมอก");
		AbsListView cells = (AbsListView) grid.getView().findViewById(R.id.content_grid);
		// The first page holds 30 cells; selecting the last one must fetch the next page, which
		// brings the count to 31.
		assertEquals(30, cells.getAdapter().getCount());
		idle(1000);
		cells.setSelection(29);
		waitFor(() -> cells.getAdapter().getCount() == 31);

		// Scrolls back to the top so the first cell is laid out again, because find() and cell()
		// only see children that exist and are visible.
		cells.setSelection(0);
		idle(500);
		tap(cell(grid.getView(), "ตัวอย่าง เงาในสายหมอก"));
		Intent player = startedActivity();
		assertEquals(ThaiTvPlusPlayerActivityForKitkat.class.getName(), player.getComponent().getClassName());
		assertEquals("3011", player.getStringExtra(CONTENT_PARAM.CONTENT_SEASON_ID));
	}

	@Test
	public void theSeeMoreTileOpensTheCategoryAndASeriesOpensItsChapters() {
		AbsHListView tiles = (AbsHListView) row("ละครใหม่").findViewById(R.id.hlistview);
		tiles.setSelection(tiles.getCount() - 1);
		idle(500);
		// The child index of the last visible item is last minus first visible position; for
		// example, with positions 7 to 10 shown this taps child 3, the see-more tile.
		tap(tiles.getChildAt(tiles.getLastVisiblePosition() - tiles.getFirstVisiblePosition()));
		Fragment grid = open(ContentGridListFragment.class, "ดาวกลางใจ");
		// The grid opened from the see-more tile carries the row's title.
		assertEquals("ละครใหม่", ((ContentGridListFragment) grid).title);
		tap(cell(grid.getView(), "ดาวกลางใจ"));
		open(SelectChapterListFragment.class, "ตอนที่ 1/1");
	}

	@Test
	public void theChaptersPageShowsItsRowsRefreshesAndShares() throws Exception {
		tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
		SelectChapterListFragment chapters = (SelectChapterListFragment) open(SelectChapterListFragment.class, "ตอนที่ 2/2");
		List<String> shown = texts(chapters.getView());
		assertTrue(shown.toString(), shown.contains("บ้านริมน้ำ"));
		assertEquals(2, chapters.chapterContainer.getChildCount());

		// pull to refresh builds the same rows again, not twice
		chapters.onRefresh();
		// Two rows after the refresh, as before it, show the rows were rebuilt and not appended.
		idle(3000);
		assertEquals(2, chapters.chapterContainer.getChildCount());

		// share: the sign-in toast while signed out, a published post once signed in
		idle(1500);
		activity.findViewById(R.id.facebook_button).performClick();
		idle(500);
		chapters.getView().findViewById(R.id.imageViewNextChapter).performClick();
		assertEquals(activity.getString(R.string.toast_pls_login), ShadowToast.getTextOfLatestToast());
		idle(1500);
		activity.findViewById(R.id.facebook_button).performClick();
		idle(1500);
		chapters.getView().findViewById(R.id.imageViewNextChapter).performClick();
		assertEquals("Published successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreInfoShowsTheDetailAndClosesByButtonBackdropOrBack() throws Exception {
		tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
		SelectChapterListFragment chapters = (SelectChapterListFragment) open(SelectChapterListFragment.class, "ตอนที่ 2/2");
		chapters.getView().findViewById(R.id.imageViewPrevChapter).performClick();
		Intent intent = startedActivity();
		assertEquals(MoreInfoActivity.class.getName(), intent.getComponent().getClassName());

		// Started activities are only recorded, not launched, so MoreInfoActivity is built by hand
		// from the captured intent.
		MoreInfoActivity info = Robolectric.buildActivity(MoreInfoActivity.class, intent).setup().get();
		assertEquals("บ้านริมน้ำ", text(info, R.id.info_title));
		assertEquals("อัพเดทล่าสุด : 30 พ.ค. 58", text(info, R.id.info_update));
		assertEquals("ครอบครัวริมคลองกับความลับของบ้านเก่า", text(info, R.id.info_detail));
		assertEquals("สมชาย ใจดี", text(info, R.id.info_director));
		assertEquals("วรรณา ศรีสุข", text(info, R.id.info_writer));
		info.findViewById(R.id.close_button).performClick();
		idle(1000);
		assertTrue(info.isFinishing());

		// another content's more info shows its own update date
		activity.onBackPressed();
		waitFor(() -> home() != null);
		tap(cell(row("ละครใหม่"), "ดาวกลางใจ"));
		open(SelectChapterListFragment.class, "ตอนที่ 1/1").getView().findViewById(R.id.imageViewPrevChapter).performClick();
		MoreInfoActivity other = Robolectric.buildActivity(MoreInfoActivity.class, startedActivity()).setup().get();
		assertEquals("อัพเดทล่าสุด : 28 พ.ค. 58", text(other, R.id.info_update));

		// The detail travels as the serializable extra justDetail; both an empty director and the
		// text "null" as writer are expected to show the no-data label.
		ContentItemPageElement empty = (ContentItemPageElement) intent.getSerializableExtra("justDetail");
		empty.setDirector("");
		empty.setWriter("null");
		intent.putExtra("justDetail", empty);
		info = Robolectric.buildActivity(MoreInfoActivity.class, intent).setup().get();
		assertEquals("ไม่มีข้อมูล", text(info, R.id.info_director));
		assertEquals("ไม่มีข้อมูล", text(info, R.id.info_writer));
		info.findViewById(R.id.move_info_backdrop).performClick();
		idle(1000);
		assertTrue(info.isFinishing());

		// The same edited intent is used again to check closing with the back key.
		info = Robolectric.buildActivity(MoreInfoActivity.class, intent).setup().get();
		info.onBackPressed();
		idle(1000);
		assertTrue(info.isFinishing());
	}

	@Test
	public void theTvGridAsksForANewTokenWhenTheOldIsRejectedAndPlaysAChannel() {
		prefs.setAccessTokenThaiTV("expired");
		row("ทีวีออนไลน์").findViewById(R.id.title).performClick();
		Fragment grid = open(TVGridListFragment.class, "ช่องบันเทิง");
		// A stored token other than "expired" shows that the grid fetched and saved a new one.
		assertFalse("expired".equals(prefs.getAccessTokenThaiTV()));

		tap(cell(grid.getView(), "ช่องบันเทิง"));
		Intent player = startedActivity();
		assertEquals(ThaiTvPlusPlayerActivityForKitkat.class.getName(), player.getComponent().getClassName());
		assertEquals("ช่องบันเทิง", player.getStringExtra(CONTENT_PARAM.TITLE));
		@SuppressWarnings("unchecked")
		ArrayList<TVContentLinkElement> links = (ArrayList<TVContentLinkElement>) player.getSerializableExtra(CONTENT_PARAM.TV_LINK);
		assertEquals(1, links.size());
	}

	@Test
	public void theRadioGridAsksForANewTokenWhenTheOldIsRejectedAndMarksTheTappedStation() {
		prefs.setAccessTokenThaiRadio("expired");
		row("วิทยุออนไลน์").findViewById(R.id.title).performClick();
		Fragment grid = open(RadioGridListFragment.class, "คลื่นเพลงไทย");
		assertFalse("expired".equals(prefs.getAccessTokenThaiRadio()));

		tap(cell(grid.getView(), "คลื่นเพลงไทย"));
		// The most recent START_ACTION broadcast carries the tapped station under
		// radioContentItem.
		Intent start = lastBroadcast(RadioService.START_ACTION);
		assertEquals("คลื่นเพลงไทย", ((RadioStationElement) start.getSerializableExtra(RadioService.radioContentItem)).getTitle());
		assertNotNull(lastBroadcast(MainActivity.RADIO_CLICK));
		// Reads and removes the next recorded service start, which must be the same start action.
		assertEquals(RadioService.START_ACTION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
		idle(500);
		// The marker inside the tapped cell becomes visible once the broadcasts have been handled.
		assertEquals(View.VISIBLE, cell(grid.getView(), "คลื่นเพลงไทย").findViewById(R.id.frameLayout).getVisibility());
	}

	@Test
	public void searchResultsOpenTheChaptersOrPlay() {
		search("เงาในสายหมอก");
		Fragment results = open(SearchResultGridListFragment.class, "ตัวอย่าง เงาในสายหมอก");
		tap(cell(results.getView(), "ตัวอย่าง เงาในสายหมอก"));
		assertEquals("3011", startedActivity().getStringExtra(CONTENT_PARAM.CONTENT_SEASON_ID));

		// The idles between the two searches let the first result screen settle before the search
		// view is used again.
		idle(1000);
		search("ริมน้ำ");
		results = open(SearchResultGridListFragment.class, "บ้านริมน้ำ");
		idle(1000);
		tap(cell(results.getView(), "บ้านริมน้ำ"));
		open(SelectChapterListFragment.class, "ตอนที่ 2/2");
	}

	@Test
	public void theBannerOpensItsChapterCategoryRadioTvOrLink() throws Exception {
		// The fragment and its banner view are kept and reused across the loop; showBannerLogo
		// gets the banner's JSON as a string.
		MainFragment main = (MainFragment) top();
		View banner = main.getView().findViewById(R.id.imageView);
		banner.performClick();
		open(SelectChapterListFragment.class, "ตอนที่ 2/2");

		// Each entry holds the action key, the action value and a text the screen opened by the
		// banner must show.
		String[][] actions = {{"category", "2", "ครัวบ้านเรา"}, {"category", "8888", "คลื่นเพลงไทย"}, {"category", "9999", "ช่องข่าวเช้า"}};
		for (String[] action : actions) {
			activity.onBackPressed();
			waitFor(() -> top() instanceof MainFragment);
			idle(1000);
			main.showBannerLogo(new JSONObject().put("logo", "http://127.0.0.1/" + action[1] + ".png").put("title", "แบนเนอร์")
					.put("action_key", action[0]).put("action_value", action[1]).toString());
			banner.performClick();
			waitFor(() -> !(top() instanceof MainFragment) && texts(top().getView()).contains(action[2]));
		}
		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		// org.json accepts single quotes and unquoted keys, so this lenient form parses; a url
		// action must start an ACTION_VIEW intent for the link.
		main.showBannerLogo("{logo:'http://127.0.0.1/u.png',title:'t',action_key:'url',action_value:'http://example.com/promo'}");
		banner.performClick();
		Intent link = startedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://example.com/promo", link.getDataString());
	}

	@Test
	public void aHomeStationTapTunesInAndTheAboutTitleOffersRating() {
		tap(cell(row("วิทยุออนไลน์"), "คลื่นเพลงไทย"));
		assertEquals("คลื่นเพลงไทย", ((RadioStationElement) lastBroadcast(RadioService.START_ACTION)
				.getSerializableExtra(RadioService.radioContentItem)).getTitle());

		// Tapping the title opens a rating dialog; its submit button is expected to show a toast
		// and open the store page.
		tap(top().getView().findViewById(R.id.left_title_tv));
		idle(500);
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.submit).performClick();
		assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
		assertEquals("https://play.google.com/store/apps/details?id=com.telneno.thaitvplus", startedActivity().getDataString());
	}

	@Test
	public void theGenreRowOpensTheGridsAndACategory() {
		// The home page's first child is the genre row; selecting its last item scrolls the later
		// genres into view.
		AbsHListView genres = (AbsHListView) home().getChildAt(0).findViewById(R.id.hlistview);
		genres.setSelection(genres.getCount() - 1);
		idle(500);
		tap(cell(genres, "ทีวีออนไลน์"));
		open(TVGridListFragment.class, "ช่องข่าวเช้า");
		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		idle(1000);
		tap(cell(genres, "วิทยุออนไลน์"));
		open(RadioGridListFragment.class, "คลื่นเพลงไทย");
		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		idle(1000);
		// Scrolls back to the start so the first genre is laid out again.
		genres.setSelection(0);
		idle(500);
		tap(cell(genres, "วาไรตี้"));
		open(ContentGridListFragment.class, "เที่ยวทั่วไทย");
	}

	@Test
	public void withoutNetworkTheScreensSaySorryAndTapsAreRefused() {
		// With the network reported off, a tap on a cell must start nothing and leave the home
		// page on top, and each screen must show its own no-network text in a dialog.
		setOnline(false);
		tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
		idle(500);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(top() instanceof MainFragment);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.no_connection)));

		row("ตัวอย่างหนัง").findViewById(R.id.title).performClick();
		waitFor(() -> top() instanceof ContentGridListFragment);
		idle(500);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.internet_connection_error)));

		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		idle(1000);
		top().getView().findViewById(R.id.imageView).performClick();
		waitFor(() -> top() instanceof SelectChapterListFragment);
		idle(500);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.error_network_require)));
	}

	@Test
	public void aSearchWithNoMatchShowsItsKeywordAndNoCell() {
		search("ไม่มีเรื่องนี้");
		// A search with no match still opens the result screen, shows the keyword line and holds
		// no cells.
		Fragment results = open(SearchResultGridListFragment.class, "Search Keyword : ไม่มีเรื่องนี้");
		assertEquals(0, ((AdapterView<?>) results.getView().findViewById(R.id.gridView)).getCount());
	}

	@Test
	public void theHomeAdIsAskedForWithTheTvToken() {
		// the server hands the home VAST link only to a request that carries a TV token
		waitFor(() -> ((MainFragment) top()).mVideoPlayerController != null);
	}

	@Test
	public void anEmptyReplyLeavesTheChaptersAndTheTvGridStanding() {
		// a season page that comes back empty says so
		tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
		SelectChapterListFragment chapters = (SelectChapterListFragment) open(SelectChapterListFragment.class, "ตอนที่ 2/2");
		// Feeds the result callback an empty JSON object directly, as if the server had answered
		// empty; the existing two rows must stay.
		chapters.onAPIRequestResultObject(Constant.APICODE.ITEM, new JSONObject());
		idle(1500);
		assertEquals("NO CONTENT AVAILABLE.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, chapters.chapterContainer.getChildCount());

		// the channel page past the last one is an empty array
		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		idle(1000);
		row("ทีวีออนไลน์").findViewById(R.id.title).performClick();
		TVGridListFragment grid = (TVGridListFragment) open(TVGridListFragment.class, "ช่องบันเทิง");
		AdapterView<?> cells = (AdapterView<?>) grid.getView().findViewById(R.id.gridView);
		int shown = cells.getCount();
		idle(1000);
		// Asks for the next channel page directly; once loading ends, the count must be unchanged
		// and the first channel still shown.
		grid.onScrollEnded();
		waitFor(() -> !grid.isLoading);
		idle(1000);
		assertEquals(shown, cells.getCount());
		assertNotNull(find(grid.getView(), "ช่องบันเทิง"));
	}

	@Test
	public void aFailedListRequestHidesTheSpinnerAndTheNextScrollLoadsThePage() throws Exception {
		// The port is read from URL_MAIN so the server comes back at the same address; each
		// finally block restarts it even when an assertion fails, so later tests still have a
		// server.
		int port = URI.create(Constant.Link.URL_MAIN).getPort();
		ApiServer.stop();
		try {
			row("ตัวอย่างหนัง").findViewById(R.id.title).performClick();
			waitFor(() -> top() instanceof ContentGridListFragment);
			idle(1500);
			// After the failed first load, the spinner must be GONE.
			assertEquals(View.GONE, top().getView().findViewById(R.id.loading_progress).getVisibility());
		} finally {
			ApiServer.start(port);
		}
		activity.onBackPressed();
		waitFor(() -> top() instanceof MainFragment);
		idle(1000);

		row("ตัวอย่างหนัง").findViewById(R.id.title).performClick();
		ContentGridListFragment grid = (ContentGridListFragment) open(ContentGridListFragment.class, "ตัวอย่าง เงาในสายหมอก");
		AbsListView cells = (AbsListView) grid.getView().findViewById(R.id.content_grid);
		idle(1000);
		// The next-page request fails while the server is down, so the count stays at 30;
		// scrolling away and back must retry and reach 31.
		ApiServer.stop();
		try {
			cells.setSelection(29);
			idle(1500);
		} finally {
			ApiServer.start(port);
		}
		assertEquals(30, cells.getAdapter().getCount());
		cells.setSelection(0);
		idle(500);
		cells.setSelection(29);
		waitFor(() -> cells.getAdapter().getCount() == 31);
	}

	@Test
	public void aFailedRequestTakesTheSpinnerOffTheTvAndRadioGridsAndTheChapters() throws Exception {
		int port = URI.create(Constant.Link.URL_MAIN).getPort();
		ApiServer.stop();
		try {
			row("ทีวีออนไลน์").findViewById(R.id.title).performClick();
			waitFor(() -> top() instanceof TVGridListFragment);
			idle(1500);
			// isShown is false if the bar or any ancestor is not visible, so either way the
			// spinner counts as off.
			assertFalse(top().getView().findViewById(R.id.progressBar).isShown());
			activity.onBackPressed();
			waitFor(() -> top() instanceof MainFragment);
			idle(1000);
			row("วิทยุออนไลน์").findViewById(R.id.title).performClick();
			waitFor(() -> top() instanceof RadioGridListFragment);
			idle(1500);
			assertFalse(top().getView().findViewById(R.id.progressBar).isShown());
			activity.onBackPressed();
			waitFor(() -> top() instanceof MainFragment);
			idle(1000);
			tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
			waitFor(() -> top() instanceof SelectChapterListFragment);
			idle(1500);
			SelectChapterListFragment chapters = (SelectChapterListFragment) top();
			assertFalse(chapters.progressBar.isShown());
			// On the chapters page, both the spinner and the pull-to-refresh indicator must be
			// off.
			assertFalse(chapters.swipeRefreshLayout.isRefreshing());
		} finally {
			ApiServer.start(port);
		}
	}

	@Test
	public void aGridUnderReplacedSearchesComesBackWithItsCellsAndOneReceiver() {
		row("ตัวอย่างหนัง").findViewById(R.id.title).performClick();
		Fragment grid = open(ContentGridListFragment.class, "ตัวอย่าง เงาในสายหมอก");
		AbsListView cells = (AbsListView) grid.getView().findViewById(R.id.content_grid);
		idle(1000);
		cells.setSelection(29);
		waitFor(() -> cells.getAdapter().getCount() == 31);
		idle(1000);
		// The grid's view is destroyed and made again on the way back, so the count must come back
		// to 31 with exactly one receiver registered.
		searchThriceAndBack();
		assertTrue(grid.isVisible());
		AbsListView shown = (AbsListView) grid.getView().findViewById(R.id.content_grid);
		waitFor(() -> shown.getChildCount() > 0);
		assertEquals(31, shown.getAdapter().getCount());
		assertEquals(1, receivers(PlaybackStateReceiver.class));
	}

	@Test
	public void theRadioGridUnderReplacedSearchesComesBackWithOneReceiver() {
		row("วิทยุออนไลน์").findViewById(R.id.title).performClick();
		Fragment radio = open(RadioGridListFragment.class, "คลื่นเพลงไทย");
		searchThriceAndBack();
		waitFor(() -> radio.isVisible() && texts(radio.getView()).contains("คลื่นเพลงไทย"));
		assertEquals(1, receivers(RadioControlReceiver.class));
	}

	@Test
	public void theChaptersUnderReplacedSearchesComeBackWithOneReceiver() {
		tap(cell(row("ละครใหม่"), "บ้านริมน้ำ"));
		Fragment chapters = open(SelectChapterListFragment.class, "ตอนที่ 2/2");
		searchThriceAndBack();
		waitFor(() -> chapters.isVisible() && texts(chapters.getView()).contains("ตอนที่ 2/2"));
		assertEquals(1, receivers(PlayerStateReceiver.class));
	}

	/**
	 * Each search after the first replaces the one before and, with it, every other screen at an
	 * even place among those shown; the third takes the screen under the first search, whose view
	 * is made again on the way back.
	 */
	private void searchThriceAndBack() {
		// Each pair is a query and a text its result screen must show.
		String[][] searches = {{"เงาในสายหมอก", "ตัวอย่าง เงาในสายหมอก"}, {"ริมน้ำ", "บ้านริมน้ำ"}, {"ดาวกลางใจ", "ดาวกลางใจ"}};
		for (String[] search : searches) {
			search(search[0]);
			open(SearchResultGridListFragment.class, search[1]);
			idle(1000);
		}
		// One back press per search returns to the screen that was opened before the first search.
		for (int i = 0; i < searches.length; i++) {
			activity.onBackPressed();
			idle(1000);
		}
	}

	/**
	 * Counts the receivers of this type among all those registered with the application, so a
	 * duplicate registration shows up as 2.
	 */
	private static int receivers(Class<?> type) {
		int receivers = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			if (type.isInstance(wrapper.getBroadcastReceiver()))
				receivers++;
		return receivers;
	}

	// --- helpers ---

	private Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer);
	}

	private ViewGroup home() {
		Fragment home = top();
		// Null while no fragment or view is present, so waitFor lambdas can poll it.
		return home == null || home.getView() == null ? null : (ViewGroup) home.getView().findViewById(R.id.main_linear_layout);
	}

	/** The screen on top once it is of the given class and shows the given text. */
	private Fragment open(Class<? extends Fragment> screen, String text) {
		try {
			waitFor(() -> screen.isInstance(top()) && texts(top().getView()).contains(text));
		} catch (AssertionError e) {
			// Rethrows with the class and texts actually shown, so a failure says what was on
			// screen.
			throw new AssertionError(top() + " shows " + texts(top().getView()) + ", not " + text);
		}
		return top();
	}

	/** The home row under the given title. */
	private HorizontalListView row(String title) {
		// Scans the home page's children for a HorizontalListView whose title view shows exactly
		// this title.
		ViewGroup rows = home();
		for (int i = 0; i < rows.getChildCount(); i++) {
			View rowTitle = rows.getChildAt(i).findViewById(R.id.title);
			if (rows.getChildAt(i) instanceof HorizontalListView && rowTitle instanceof TextView
					&& ((TextView) rowTitle).getText().toString().equals(title))
				return (HorizontalListView) rows.getChildAt(i);
		}
		throw new AssertionError("no row " + title);
	}

	/** The list or grid cell that shows the given text. */
	private static View cell(View root, String text) {
		View found = find(root, text);
		assertNotNull("no cell " + text, found);
		// Climbs until the parent is an AdapterView or an AbsHListView, so the returned view is
		// the item that receives the tap.
		while (!(found.getParent() instanceof AdapterView) && !(found.getParent() instanceof AbsHListView))
			found = (View) found.getParent();
		return found;
	}

	private static View find(View view, String text) {
		// A view that is GONE or INVISIBLE is skipped with all its children, so only shown text is
		// matched.
		if (view == null || view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A finger down and up on the view. */
	private void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// One 100 ms round lets the click handlers run before the caller goes on.
		idle(100);
	}

	private void search(String query) {
		View decor = activity.getWindow().getDecorView();
		// The search action must be clicked first so the SearchView exists; the 300 ms idle lets
		// it appear.
		decor.findViewById(R.id.action_search).performClick();
		idle(300);
		android.widget.SearchView searchView = searchView(decor);
		assertNotNull(searchView);
		// The query is set without submitting, so the result screen is expected to follow from the
		// text change alone.
		searchView.setQuery(query, false);
	}

	private static android.widget.SearchView searchView(View view) {
		if (view instanceof android.widget.SearchView)
			return (android.widget.SearchView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			android.widget.SearchView found = searchView(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/** The last activity started since the previous call. */
	private Intent startedActivity() {
		// Drains every recorded start and keeps the last, so older starts never leak into a later
		// check.
		Intent last = null;
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
			last = next;
		assertNotNull("nothing started", last);
		return last;
	}

	private static Intent lastBroadcast(String action) {
		Application app = RuntimeEnvironment.getApplication();
		Intent last = null;
		// Scans all broadcasts sent so far and keeps the last one with this action.
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if (action.equals(intent.getAction()))
				last = intent;
		assertNotNull("no broadcast " + action, last);
		return last;
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void idle(int millis) {
		// Runs millis / 100 rounds, so 1500 gives 15 rounds and any value below 100 gives none;
		// each round adds 100 ms of looper time and a 20 ms real sleep.
		for (int i = 0; i < millis / 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sleep();
		}
	}

	/** Hides AppTestBase's: bounded by real time instead of rounds. */
	protected static void waitFor(BooleanSupplier condition) {
		// the server answers on other threads: up to 30 s of real time, however busy the machine
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			sleep();
		}
		// The condition is checked once more after the deadline, so it also passes if it became
		// true during the last sleep.
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static void sleep() {
		try {
			// The real 20 ms sleep lets the server threads deliver their replies between looper
			// rounds.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// An interrupt is turned into an AssertionError, so the test fails instead of going
			// on.
			throw new AssertionError(e);
		}
	}
}
