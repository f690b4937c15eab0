/*
 * Drives RadioService through start commands under Robolectric, using a shadow media player that
 * has a known stream ready to prepare. The setup starts one station whose single link is that
 * stream. Each later action arrives as a further start command, and buffer() advances the main
 * looper past the preparation delay. Shadow players are collected in creation order, so index 0 is
 * the player the start made and index 1 is one a later resume made. Results are read from the
 * player state, the broadcasts the app sent and the radio-playing preference.
 */
package com.telneno.thaitvplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.RadioStationLinkElement;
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
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * RadioService's branches that the radio grid's taps don't reach: a pause while the stream is
 * still buffering, and a stream that fails once playing, which a resume tries again.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {

    private static final String LINK = "http://localhost/radio/1.mp3";
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Application app;
    private SharedPrefManager prefs;
    private ServiceController<RadioService> service;

    @Before
    public void startAStation() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a fresh one for this test's application,
        // so the playing flag is read from this test's preferences.
        SharedPrefManager.INSTANCE = null;
        prefs = SharedPrefManager.getInstance(app);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo gives a 3600000 ms (one hour) duration and a 100 ms preparation delay, which
        // is why buffer() idles exactly 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LINK), new MediaInfo(3600000, 100));
        RadioStationLinkElement link = new RadioStationLinkElement();
        link.setLink(LINK);
        ArrayList<RadioStationLinkElement> links = new ArrayList<>();
        links.add(link);
        RadioStationElement station = new RadioStationElement();
        station.setTitle("A");
        station.setFrequency("95.50");
        station.setRadioStationLinkList(links);
        // The station travels as an extra of the first start command, with start id 1; send() uses
        // id 2 for every later command.
        service = Robolectric.buildService(RadioService.class, new Intent(app, RadioService.class)
                .setAction(RadioService.START_ACTION).putExtra(RadioService.radioContentItem, station)).create().startCommand(0, 1);
    }

    private void send(String action) {
        service.withIntent(new Intent(app, RadioService.class).setAction(action)).startCommand(0, 2);
    }

    private void buffer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private boolean broadcast(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            if (action.equals(intent.getAction())) return true;
        return false;
    }

    @Test
    public void pauseWhileBufferingKeepsTheStreamFromStarting() {
        // The pause arrives before the looper has run, so while the player is still preparing; the
        // asserts require the player to stop at PREPARED rather than go on to start.
        send(RadioService.PAUSE_ACTION);
        buffer();
        assertEquals(State.PREPARED, players.get(0).getState());
        assertFalse(prefs.getIsRadioPlaying());
    }

    @Test
    public void aStreamThatFailsWhilePlayingGivesTheErrorAndResumeTriesAgain() {
        buffer();
        // Android's MediaPlayer error pair: an unknown error with the I/O extra code.
        players.get(0).invokeErrorListener(1, -1004);
        assertTrue(broadcast(RadioService.ERROR_ACTION));
        // END means the failed player was released, so the resume has to build a new one, which is
        // checked as index 1.
        assertEquals(State.END, players.get(0).getState());
        assertFalse(prefs.getIsRadioPlaying());

        send(RadioService.RESUME_ACTION);
        buffer();
        assertEquals(State.STARTED, players.get(1).getState());
        assertTrue(prefs.getIsRadioPlaying());
    }
}
