package com.telneno.thaitvplus;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TabPlayDataElement;
import com.telneno.thaitvplus.manager.SharedPrefManager;

/**
 * Plays one radio station's stream with MediaPlayer. It is started with an action (and, for a
 * start or a station change, the station in radioContentItem) and reports back through
 * broadcasts: the play state, the station's detail, the play tab opening, an error and the close.
 * It never broadcasts the actions it is started with except CLOSE_ACTION, which MainActivity only
 * answers in its UI.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
{
	public static final String START_ACTION = "com.telneno.thaitvplus.radio.START";
	public static final String STATION_CHANGE_ACTION = "com.telneno.thaitvplus.radio.STATION_CHANGE";
	public static final String PAUSE_ACTION = "com.telneno.thaitvplus.radio.PAUSE";
	public static final String RESUME_ACTION = "com.telneno.thaitvplus.radio.RESUME";
	public static final String CLOSE_ACTION = "com.telneno.thaitvplus.radio.CLOSE";
	public static final String ERROR_ACTION = "com.telneno.thaitvplus.radio.ERROR";
	public static final String UPDATE_RADIO_PLAYING_ACTION = "com.telneno.thaitvplus.radio.UPDATE_PLAYING";
	public static final String UPDATE_RADIO_DETAIL_ACTION = "com.telneno.thaitvplus.radio.UPDATE_DETAIL";
	public static final String TAB_PLAY_OPEN_ACTION = "com.telneno.thaitvplus.radio.TAB_PLAY_OPEN";

	public static final String radioContentItem = "radioContentItem";
	public static final String radioTabPlayStatusPlayPause = "radioTabPlayStatusPlayPause";
	public static final String radioTabPlayStatusProcess = "radioTabPlayStatusProcess";
	public static final String radioTabPlayDetail = "radioTabPlayDetail";

	private SharedPrefManager sPref;
	private MediaPlayer player;
	private boolean prepared;
	private RadioStationElement station;

	@Override
	public void onCreate()
	{
		super.onCreate();
		sPref = SharedPrefManager.getInstance(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		String action = intent != null ? intent.getAction() : null;
		if(START_ACTION.equals(action) || STATION_CHANGE_ACTION.equals(action))
		{
			// Start and station change must carry the station in radioContentItem, because play()
			// reads it without a null check.
			station = (RadioStationElement) intent.getSerializableExtra(radioContentItem);
			if(START_ACTION.equals(action))
			{
				// the fragments re-pad their lists from this flag when the tab opens
				sPref.setIsTabPlayShow(true);
				sendBroadcast(new Intent(TAB_PLAY_OPEN_ACTION));
			}
			// play() releases any current player first, so a station change never leaves two
			// streams running.
			play();
		}else if(PAUSE_ACTION.equals(action))
		{
			// Before preparation ends there is nothing to pause. Storing playing=false is still
			// enough, because onPrepared reads that flag and will not start the stream.
			if(prepared && player.isPlaying())
				player.pause();
			updatePlaying(false, false);
		}else if(RESUME_ACTION.equals(action))
		{
			if(player == null && station != null) // stopped by an error: try the stream again
				play();
			else if(player != null)
			{
				if(prepared)
					player.start();
				// While still preparing, the stored flag is set back to true so onPrepared starts
				// the stream, and the spinner stays on until then.
				updatePlaying(true, !prepared);
			}
		}else if(CLOSE_ACTION.equals(action))
		{
			// Release comes before the flags are cleared, so no later prepare or error callback
			// can write the play state back.
			release();
			sPref.setIsRadioPlaying(false);
			sPref.setIsTabPlayShow(false);
			sPref.setRadioListenId(-1);
			sendBroadcast(new Intent(CLOSE_ACTION));
			stopSelf();
		}
		// The system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	/**
	 * Shows the station in the play tab and prepares its first stream link; playback starts once
	 * it is prepared, unless it was paused meanwhile.
	 */
	private void play()
	{
		release();
		TabPlayDataElement detail = new TabPlayDataElement();
		detail.setImageUrl(station.getImage());
		detail.setTitle(station.getTitle());
		// A frequency of "0.00" shows the genre instead; "101.50" shows "101.50 MHz".
		detail.setDetail("0.00".equalsIgnoreCase(station.getFrequency()) ? station.getGenreTitle() : station.getFrequency() + " MHz");
		sendBroadcast(new Intent(UPDATE_RADIO_DETAIL_ACTION).putExtra(radioTabPlayDetail, detail));

		// Stored before preparing, so onPrepared starts playback unless a pause clears the flag
		// meanwhile.
		updatePlaying(true, true);
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);
		player.setOnErrorListener(this);
		try
		{
			// Only the first link is tried. An empty link list throws inside the try and ends in
			// onError.
			player.setDataSource(station.getRadioStationLinkList().get(0).getLink());
			player.prepareAsync();
		}catch(Exception e)
		{
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		prepared = true;
		// A pause that came during preparation leaves the stream prepared but silent.
		if(sPref.getIsRadioPlaying())
			mp.start();
		updatePlaying(sPref.getIsRadioPlaying(), false);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		// The station is kept, so a later RESUME_ACTION can try the stream again.
		release();
		updatePlaying(false, false);
		sendBroadcast(new Intent(ERROR_ACTION));
		// Returning true marks the error handled, so MediaPlayer does not go on to call a
		// completion listener.
		return true;
	}

	/**
	 * Stores the play state that the play/pause button reads and tells the play tab.
	 */
	private void updatePlaying(boolean playing, boolean process)
	{
		// The preference is written before the broadcast, so receivers that read it see the new
		// state.
		sPref.setIsRadioPlaying(playing);
		sendBroadcast(new Intent(UPDATE_RADIO_PLAYING_ACTION)
				.putExtra(radioTabPlayStatusPlayPause, playing)
				.putExtra(radioTabPlayStatusProcess, process));
	}

	private void release()
	{
		if(player != null)
		{
			player.release();
			player = null;
		}
		// Cleared even without a player, so a new player is never taken as prepared.
		prepared = false;
	}

	@Override
	public void onDestroy()
	{
		release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Only started, never bound.
		return null;
	}
}
