/*
 * Broadcast receiver that turns MainActivity and RadioService actions into calls on MainActivity.
 * Each action is matched, ignoring case, against the known names, and at most one branch runs.
 * Start and station-change actions carry a RadioStationElement extra, and the play-state update
 * carries two boolean flags. Unknown actions are ignored.
 */
package com.telneno.thaitvplus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TabPlayDataElement;

class RadioActionReceiver extends BroadcastReceiver
{
	final MainActivity activity;
	
	RadioActionReceiver(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if(action.equalsIgnoreCase(MainActivity.BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE)) // capture the main page content done downloading
		{
			// showMainPage runs only for the first download-done broadcast; later broadcasts only
			// keep mainPageDownloaded set.
			if(!activity.mainPageDownloaded)
			{
				activity.showMainPage();
			}
			activity.mainPageDownloaded = true;
		}else if(action.equalsIgnoreCase(RadioService.START_ACTION))
		{
			// The station arrives as a serializable extra under RadioService.radioContentItem.
			RadioStationElement selectedStation = (RadioStationElement) intent.getSerializableExtra(RadioService.radioContentItem);
			activity.startRadio(selectedStation);
		}else if(action.equalsIgnoreCase(RadioService.STATION_CHANGE_ACTION))
		{
			RadioStationElement selectedStation = (RadioStationElement) intent.getSerializableExtra(RadioService.radioContentItem);
			activity.changeRadio(selectedStation);
    	}else if(action.equalsIgnoreCase(RadioService.PAUSE_ACTION))
		{
			activity.pauseRadio();
    	}else if(action.equalsIgnoreCase(RadioService.RESUME_ACTION))
		{
			activity.resumeRadio();
    	}else if(action.equalsIgnoreCase(RadioService.CLOSE_ACTION))
		{
			activity.closeRadio();
    	}else if(action.equalsIgnoreCase(RadioService.ERROR_ACTION))
    	{
			activity.showRadioError();
    	}else if(action.equalsIgnoreCase(RadioService.UPDATE_RADIO_PLAYING_ACTION))
    	{
			// Each flag defaults to false when its extra is absent.
			activity.updateRadioPlayState(intent.getBooleanExtra(RadioService.radioTabPlayStatusPlayPause, false), intent.getBooleanExtra(RadioService.radioTabPlayStatusProcess, false));
    	}else if(action.equalsIgnoreCase(RadioService.UPDATE_RADIO_DETAIL_ACTION))
    	{
			// If the detail extra is missing, getSerializableExtra returns null, and null is
			// passed on to updateRadioDetail.
			activity.updateRadioDetail((TabPlayDataElement) intent.getSerializableExtra(RadioService.radioTabPlayDetail));
    	}else if(action.equalsIgnoreCase(MainActivity.RADIO_CLICK))
    	{
			activity.onRadioClick();
    	}else if(action.equalsIgnoreCase(MainActivity.PLAYER_CLOSE))
    	{
			activity.closePlayer();
    	}else if(action.equalsIgnoreCase(MainActivity.SEARCH_VIEW_CLOSE))
    	{
			activity.closeSearchView();
    	}
	}
	
}
