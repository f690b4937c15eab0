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
import com.telneno.thaitvplus.dao.TabPlayDataElement;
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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives RadioService with the intents MainActivity starts it with; MediaPlayer is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Application app;
    private SharedPrefManager prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharedPrefManager.INSTANCE = null;
        prefs = SharedPrefManager.getInstance(app);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static RadioStationElement station(int id, String title, String link) {
        RadioStationLinkElement streamLink = new RadioStationLinkElement();
        streamLink.setLink(link);
        ArrayList<RadioStationLinkElement> links = new ArrayList<>();
        links.add(streamLink);
        RadioStationElement station = new RadioStationElement();
        station.setId(id);
        station.setTitle(title);
        station.setImage("http://localhost/logo" + id + ".png");
        station.setFrequency("95.50");
        station.setRadioStationLinkList(links);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new MediaInfo(3600000, 100));
        return station;
    }

    private ServiceController<RadioService> start(String action, RadioStationElement station) {
        Intent intent = new Intent(app, RadioService.class).setAction(action);
        if (station != null) intent.putExtra(RadioService.radioContentItem, station);
        return Robolectric.buildService(RadioService.class, intent).create().startCommand(0, 1);
    }

    private static void send(ServiceController<RadioService> service, String action, RadioStationElement station) {
        Intent intent = new Intent(action);
        if (station != null) intent.putExtra(RadioService.radioContentItem, station);
        service.withIntent(intent).startCommand(0, 2);
    }

    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) last = intent;
        }
        return last;
    }

    private void assertPlayingBroadcast(boolean playing, boolean process) {
        Intent state = lastBroadcast(RadioService.UPDATE_RADIO_PLAYING_ACTION);
        assertEquals(playing, state.getBooleanExtra(RadioService.radioTabPlayStatusPlayPause, !playing));
        assertEquals(process, state.getBooleanExtra(RadioService.radioTabPlayStatusProcess, !process));
    }

    @Test
    public void startBuffersThenPlaysTheStationAndOpensTheTab() {
        start(RadioService.START_ACTION, station(7, "Cool 93", "http://localhost/radio/7.mp3"));

        assertTrue(prefs.getIsTabPlayShow());
        assertTrue(lastBroadcast(RadioService.TAB_PLAY_OPEN_ACTION) != null);
        TabPlayDataElement detail = (TabPlayDataElement) lastBroadcast(RadioService.UPDATE_RADIO_DETAIL_ACTION)
                .getSerializableExtra(RadioService.radioTabPlayDetail);
        assertEquals("Cool 93", detail.getTitle());
        assertEquals("95.50 MHz", detail.getDetail());
        assertEquals("http://localhost/logo7.png", detail.getImageUrl());
        assertPlayingBroadcast(true, true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource("http://localhost/radio/7.mp3"), players.get(0).getDataSource());
        assertTrue(prefs.getIsRadioPlaying());
        assertPlayingBroadcast(true, false);
    }

    @Test
    public void pauseResumeAndStationChange() {
        ServiceController<RadioService> service = start(RadioService.START_ACTION, station(1, "A", "http://localhost/radio/1.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        send(service, RadioService.PAUSE_ACTION, null);
        assertEquals(State.PAUSED, players.get(0).getState());
        assertFalse(prefs.getIsRadioPlaying());
        assertPlayingBroadcast(false, false);

        send(service, RadioService.RESUME_ACTION, null);
        assertEquals(State.STARTED, players.get(0).getState());
        assertTrue(prefs.getIsRadioPlaying());
        assertPlayingBroadcast(true, false);

        send(service, RadioService.STATION_CHANGE_ACTION, station(2, "B", "http://localhost/radio/2.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(State.END, players.get(0).getState());
        assertEquals(State.STARTED, players.get(1).getState());
        assertEquals(DataSource.toDataSource("http://localhost/radio/2.mp3"), players.get(1).getDataSource());
        TabPlayDataElement detail = (TabPlayDataElement) lastBroadcast(RadioService.UPDATE_RADIO_DETAIL_ACTION)
                .getSerializableExtra(RadioService.radioTabPlayDetail);
        assertEquals("B", detail.getTitle());
    }

    @Test
    public void pauseWhileBufferingKeepsTheStreamFromStarting() {
        ServiceController<RadioService> service = start(RadioService.START_ACTION, station(1, "A", "http://localhost/radio/1.mp3"));
        send(service, RadioService.PAUSE_ACTION, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(State.PREPARED, players.get(0).getState());
        assertPlayingBroadcast(false, false);
    }

    @Test
    public void closeReleasesThePlayerHidesTheTabAndForgetsTheStation() {
        ServiceController<RadioService> service = start(RadioService.START_ACTION, station(3, "C", "http://localhost/radio/3.mp3"));
        prefs.setRadioListenId(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        send(service, RadioService.CLOSE_ACTION, null);
        assertEquals(State.END, players.get(0).getState());
        assertFalse(prefs.getIsRadioPlaying());
        assertFalse(prefs.getIsTabPlayShow());
        assertEquals(-1, prefs.getRadioListenId());
        assertTrue(lastBroadcast(RadioService.CLOSE_ACTION) != null);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void streamThatFailsGivesTheErrorAndResumeRetriesIt() {
        RadioStationElement failing = station(4, "D", "http://localhost/radio/4.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://localhost/radio/4.mp3"), new IOException("unreachable"));
        start(RadioService.START_ACTION, failing);
        assertTrue(lastBroadcast(RadioService.ERROR_ACTION) != null);
        assertFalse(prefs.getIsRadioPlaying());
        assertPlayingBroadcast(false, false);
        assertEquals(State.END, players.get(0).getState());

        ServiceController<RadioService> service = start(RadioService.START_ACTION, station(5, "E", "http://localhost/radio/5.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(app).clearBroadcastIntents();
        players.get(1).invokeErrorListener(1, -1004);
        assertTrue(lastBroadcast(RadioService.ERROR_ACTION) != null);
        assertEquals(State.END, players.get(1).getState());

        send(service, RadioService.RESUME_ACTION, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(State.STARTED, players.get(2).getState());
        assertTrue(prefs.getIsRadioPlaying());
    }
}
