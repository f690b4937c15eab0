package com.telneno.thaitvplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.stub.ApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the Robolectric tests that run the app against the local API server share: the server,
 * fresh singletons before each test (JUnit runs this @Before ahead of a subclass's), the idle
 * after it, and the waits and view walkers.
 */
public abstract class AppTestBase {

	@BeforeClass
	public static void startApiServer() throws Exception {
		// Started once per test class, on URL_MAIN's port.
		ApiServer.start(URI.create(Constant.Link.URL_MAIN).getPort());
	}

	@AfterClass
	public static void stopApiServer() {
		ApiServer.stop();
	}

	@Before
	public void resetSingletons() {
		// Nulled so each test's getInstance builds fresh ones, with nothing left from the test
		// before.
		SharedPrefManager.INSTANCE = null;
		PushPopManager.INSTANCE = null;
		StatManager.INSTANCE = null;
	}

	@After
	public void finishPendingNavigation() {
		// PushPopManager's static navigation lock clears 600 ms after a push
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/**
	 * 200 rounds: up to 20 s of looper time, about 4 s real.
	 */
	protected static void waitFor(BooleanSupplier condition) {
		waitFor(200, condition);
	}

	/** Up to the given rounds of 100 ms on the main looper and 20 ms of real time each. */
	protected static void waitFor(int rounds, BooleanSupplier condition) {
		// The condition is checked before each round, so one that already holds costs no idling.
		for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		// Checked once more, so the last round's idle also counts.
		assertTrue("timed out", condition.getAsBoolean());
	}

	protected static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network reads as offline; online is a connected Wi-Fi network.
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** The texts of the visible text views under the view, in order. */
	protected static List<String> texts(View view) {
		// A null view gives an empty list. Unlike AppStart's print, empty texts are kept.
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
