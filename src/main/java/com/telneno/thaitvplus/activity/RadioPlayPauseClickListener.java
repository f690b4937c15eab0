package com.telneno.thaitvplus.activity;

import android.view.View;

/*
 * This listener handles the click event for the play/pause button
 */
class RadioPlayPauseClickListener implements View.OnClickListener
{
	/**
	 * Pauses or resumes based on the stored radio playing state.
	 */
	final MainActivity activity;

    RadioPlayPauseClickListener(MainActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
    	// toggle play/pause
		if(activity.appState.getIsRadioPlaying()) // is playing
			activity.pauseRadio();
		else // is not playing
            activity.resumeRadio();
	}
    
}
