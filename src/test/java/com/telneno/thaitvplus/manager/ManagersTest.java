/*
 * Checks two behaviours: SharedPrefManager writes reach storage at once, and MainActivity survives
 * being stopped before its home page is in place. The first test writes through one
 * SharedPrefManager and reads through a fresh one. The second test launches MainActivity and stops
 * it with saved state before the delayed home-page step runs. It then lets that step's time pass
 * and resumes, expecting a visible MainFragment in the info container.
 */
package com.telneno.thaitvplus.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.fragment.MainFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest extends AppTestBase {

	@Test
	public void theShareFormatIsStoredAtOnce() {
		Application app = RuntimeEnvironment.getApplication();
		new SharedPrefManager(app).setFacebookShareFormat("{updated_at:'2015-03-07'}");
		// A second instance does the reading, so the assertions fail if the write only lived in
		// the first object.
		SharedPrefManager prefs = new SharedPrefManager(app);
		assertEquals("{updated_at:'2015-03-07'}", prefs.getFacebookShareFormat());
		// The update value is not stored on its own; it is taken out of the stored format string's
		// updated_at field.
		assertEquals("2015-03-07", prefs.getFacebookShareUpdateAt());
	}

	@Test
	public void leavingRightAfterTheStartKeepsTheHomePageForTheReturn() {
		// A facebook id is stored before the build so MainActivity starts with an id in
		// preferences, as PlayerTest's home() also does.
		SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		// the home page is put in place 280 ms after the start; the user leaves before that
		controller.pause().saveInstanceState(new Bundle()).stop();
		// One second of main-looper time runs the 280 ms home-page step while the activity is
		// already stopped with its state saved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		controller.start().resume();
		MainActivity activity = controller.get();
		// waitFor from AppTestBase polls until the container holds a MainFragment; the visibility
		// check below only makes sense after that.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer) instanceof MainFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer).isVisible());
	}
}
