package com.telneno.thaitvplus.activity;

import android.view.View;

import com.telneno.thaitvplus.util.NetworkUtil;
import com.sromku.simple.fb.SimpleFacebook;

/**
 * Toggles Facebook login: logs out when logged in, otherwise logs in only when a network is
 * available.
 */
class FacebookButtonClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	FacebookButtonClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) 
    {
		// check if the user is already logged in
       	if(activity.appState.isLoggedIn()) // logout if the user is logged in
       	{
       		activity.mSimpleFacebook.logout(activity.logoutListener);
       	}else if(NetworkUtil.isNetworkAvailable(activity)) // login only if the user has an internet connection
       	{
    		// create a new configuration object
    		activity.mSimpleFacebook = SimpleFacebook.getInstance(activity);
    		
            // Offline taps with no login do nothing.
            activity.mSimpleFacebook.login(activity.loginListener);
       	}
	}
    
}
