/*
 * Checks that a VideoAdsView does not keep its activity alive after the activity is destroyed. The
 * helper hands back only a weak reference. The test then runs the main looper, requests garbage
 * collection and sleeps 50 ms, up to 20 times or roughly one second, before requiring the
 * reference to be cleared.
 */
package com.telneno.thaitvplus.customview;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

/** An ad view lives and goes with its screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsViewTest {

	/** A screen that showed an ad view and was then closed. */
	private static WeakReference<Activity> closedScreenWithAnAd() {
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		screen.get().setContentView(new VideoAdsView(screen.get(), 0));
		screen.pause().stop().destroy();
		return new WeakReference<Activity>(screen.get());
	}

	@Test
	public void aClosedScreenIsNotKeptByItsAdView() throws InterruptedException {
		WeakReference<Activity> closed = closedScreenWithAnAd();
		for (int i = 0; i < 20 && closed.get() != null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			System.gc();
			Thread.sleep(50);
		}
		assertNull(closed.get());
	}
}
