/*
 * Drives MainActivity from launch to the radio grid, then taps stations and the play tab's buttons
 * and checks the tab's texts, the stored radio preferences, the tapped cell's marker, the grid's
 * bottom padding and the players behind the sound. A create listener records every MediaPlayer
 * shadow in creation order, so index 0 is the first player RadioService made and index 1 the next.
 * The play() helper links the two sides: it advances the main looper and passes each service
 * intent MainActivity started to a single ServiceController. Each click that starts the service
 * must be followed by play(), or the service never receives the command.
 */
package com.telneno.thaitvplus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The radio grid as a person uses it: from the home page's radio row to the grid, a station tap,
 * then the play tab. Each service intent MainActivity starts is handed to RadioService as
 * Android would; Robolectric's MediaPlayer plays the server's stream links.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioGridListFragmentTest extends AppTestBase {

	/**
	 * Filled by the create listener in the order players are made; the tests read index 0 and 1 to
	 * follow a station change.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private MainActivity activity;
	/**
	 * Null until play() meets the first started intent; after that the same controller takes every
	 * intent, so all commands reach one service.
	 */
	private ServiceController<RadioService> service;

	@Before
	public void openTheRadioGrid() {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Registers a one-hour stream (3600000 ms) with a 200 ms preparation delay for ids 1 to 3,
		// the ids the tests play; the failure test replaces id 2 with an exception.
		for (int id = 1; id <= 3; id++)
			ShadowMediaPlayer.addMediaInfo(stream(id), new MediaInfo(3600000, 200));
		// Stored before the activity is built, so whatever MainActivity reads from the preferences
		// at launch already holds it.
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		activity = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// The click below needs the radio row's title view, so this waits until the overlay is
		// gone and that title is shown.
		waitFor(() -> activity.findViewById(R.id.overlay).getVisibility() == View.GONE && find(activity.findViewById(R.id.flIndicInfoContainer), "วิทยุออนไลน์") != null);
		find(activity.findViewById(R.id.flIndicInfoContainer), "วิทยุออนไลน์").performClick();
		waitFor(() -> grid() != null && find(grid(), "ลูกทุ่งออนไลน์") != null);
	}

	/**
	 * For id 1 this is URL_MAIN + "media/radio1.mp3"; the tests compare a player's data source
	 * with it.
	 */
	private static DataSource stream(int id) {
		return DataSource.toDataSource(Constant.Link.URL_MAIN + "media/radio" + id + ".mp3");
	}

	/**
	 * Null until RadioGridListFragment is on top with a view, which lets waitFor poll it safely.
	 */
	private GridView grid() {
		android.support.v4.app.Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer);
		return top instanceof RadioGridListFragment && top.getView() != null ? (GridView) top.getView().findViewById(R.id.gridView) : null;
	}

	/**
	 * Climbs from the title TextView to the grid's direct child, so the touch lands on the whole
	 * cell; the title must be shown in the grid, or find returns null and the climb throws
	 * NullPointerException.
	 */
	private View cell(String title) {
		View cell = find(grid(), title);
		while (cell.getParent() != grid())
			cell = (View) cell.getParent();
		return cell;
	}

	private void tapStation(String title) {
		View cell = cell(title);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point 50 ms apart make the GridView see a tap and fire its
		// item click, not just the cell's own click.
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		play();
	}

	/** Lets broadcasts arrive and hands each intent MainActivity started to the service. */
	private void play() {
		// Ten rounds of 100 ms give one second of looper time; each round drains every service
		// intent started so far.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent started;
			while ((started = shadowOf(activity).getNextStartedService()) != null) {
				// The first intent both creates and starts the service; later intents reuse the
				// same instance through withIntent.
				if (service == null)
					service = Robolectric.buildService(RadioService.class, started).create().startCommand(0, 1);
				else
					service.withIntent(started).startCommand(0, 1);
			}
		}
	}

	private String tabTitle() {
		return ((TextView) activity.findViewById(R.id.play_tab_title)).getText().toString();
	}

	private String playPauseLabel() {
		return ((TextView) activity.findViewById(R.id.play_tab_play_pause)).getText().toString();
	}

	@Test
	public void aStationTapPlaysItInThePlayTab() {
		tapStation("คลื่นเพลงไทย");
		View tab = activity.findViewById(R.id.play_tab);
		assertEquals(View.VISIBLE, tab.getVisibility());
		assertEquals("คลื่นเพลงไทย", tabTitle());
		assertEquals("93.5 MHz", ((TextView) activity.findViewById(R.id.play_tab_detail)).getText().toString());
		assertEquals(activity.getString(R.string.radio_pause), playPauseLabel());
		assertEquals(View.GONE, activity.findViewById(R.id.play_tab_progress).getVisibility());
		assertTrue(SharedPrefManager.getInstance(activity).getIsRadioPlaying());
		// The first station tapped is the one played from stream(1), so its listen id is expected
		// to be 1.
		assertEquals(1, SharedPrefManager.getInstance(activity).getRadioListenId());
		assertEquals(View.VISIBLE, cell("คลื่นเพลงไทย").findViewById(R.id.frameLayout).getVisibility());
		assertTrue(grid().getPaddingBottom() > 0);
		// The grid is padded at the bottom by exactly the play tab height stored in the
		// preferences.
		assertEquals(SharedPrefManager.getInstance(activity).getPlayTabHeight(), grid().getPaddingBottom());
		assertEquals(State.STARTED, players.get(0).getState());
		assertEquals(stream(1), players.get(0).getDataSource());
	}

	@Test
	public void pauseAndResumeFromTheTabThenAnotherStation() {
		tapStation("คลื่นเพลงไทย");
		activity.findViewById(R.id.play_tab_play_pause).performClick();
		play();
		assertEquals(activity.getString(R.string.radio_play), playPauseLabel());
		assertFalse(SharedPrefManager.getInstance(activity).getIsRadioPlaying());
		assertEquals(State.PAUSED, players.get(0).getState());
		activity.findViewById(R.id.play_tab_play_pause).performClick();
		play();
		assertEquals(activity.getString(R.string.radio_pause), playPauseLabel());
		assertEquals(State.STARTED, players.get(0).getState());

		tapStation("ลูกทุ่งออนไลน์");
		assertEquals("ลูกทุ่งออนไลน์", tabTitle());
		assertEquals("ลูกทุ่ง", ((TextView) activity.findViewById(R.id.play_tab_detail)).getText().toString());
		assertEquals(3, SharedPrefManager.getInstance(activity).getRadioListenId());
		// END is the shadow's state after release, so changing station releases the old player and
		// makes a second one.
		assertEquals(State.END, players.get(0).getState());
		assertEquals(stream(3), players.get(1).getDataSource());
		assertEquals(State.STARTED, players.get(1).getState());
	}

	@Test
	public void closeStopsHidesTheTabAndClearsTheStation() {
		tapStation("คลื่นข่าว");
		activity.findViewById(R.id.play_tab_close).performClick();
		play();
		SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.play_tab).getVisibility());
		assertFalse(prefs.getIsRadioPlaying());
		assertFalse(prefs.getIsTabPlayShow());
		// -1 marks that no station is chosen.
		assertEquals(-1, prefs.getRadioListenId());
		assertEquals(View.GONE, cell("คลื่นข่าว").findViewById(R.id.frameLayout).getVisibility());
		assertEquals(0, grid().getPaddingBottom());
		assertEquals(State.END, players.get(0).getState());
	}

	@Test
	public void aStreamThatFailsToPrepareShowsTheError() {
		// Preparing stream 2 now throws, so tapping its station must show the error toast and put
		// the label back to play.
		ShadowMediaPlayer.addException(stream(2), new IOException("unreachable"));
		tapStation("คลื่นข่าว");
		assertEquals(activity.getString(R.string.radio_error), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.radio_play), playPauseLabel());
	}

	/**
	 * Depth-first search for a TextView with exactly this text; unlike the other test class's
	 * version, it also looks inside views that are not visible.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
