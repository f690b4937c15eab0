/*
 * Checks the application Robolectric builds from the manifest: it must be ThaiTvPlusApplication,
 * and its creation must have initialized the universal image loader. getTracker must return one
 * tracker per TrackerName, the same object on every call for a name and different objects for
 * different names.
 */
package com.telneno.thaitvplus.application;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThaiTvPlusApplicationTest {

    @Test
    public void onCreateSetsUpTheLibraries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThaiTvPlusApplication);
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void getTrackerKeepsOneTrackerPerName() {
        ThaiTvPlusApplication app = (ThaiTvPlusApplication) RuntimeEnvironment.getApplication();
        // A second request for the same name must give back the same object rather than build a
        // new tracker.
        assertSame(app.getTracker(ThaiTvPlusApplication.TrackerName.APP_TRACKER),
                app.getTracker(ThaiTvPlusApplication.TrackerName.APP_TRACKER));
        assertNotSame(app.getTracker(ThaiTvPlusApplication.TrackerName.APP_TRACKER),
                app.getTracker(ThaiTvPlusApplication.TrackerName.GLOBAL_TRACKER));
        assertNotSame(app.getTracker(ThaiTvPlusApplication.TrackerName.GLOBAL_TRACKER),
                app.getTracker(ThaiTvPlusApplication.TrackerName.ECOMMERCE_TRACKER));
    }
}
