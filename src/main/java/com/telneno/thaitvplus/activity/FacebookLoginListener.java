/*
 * Login listener for the Facebook client held by MainActivity. A successful login at once requests
 * the profile through the activity's profileListener, which stores the user's details. An
 * exception or a failure resets the stored Facebook id to the empty string, and a refused
 * permission is only logged.
 */
package com.telneno.thaitvplus.activity;

import android.util.Log;

import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.listeners.OnLoginListener;

class FacebookLoginListener implements OnLoginListener
{
	final MainActivity activity;
	
	FacebookLoginListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onLogin() 
    {
		activity.mSimpleFacebook.getProfile(activity.profileListener);
        Log.i("MainActivity", "Logged in");
    }

    @Override
    public void onNotAcceptingPermissions(Permission.Type type) 
    {
        Log.w("MainActivity", String.format("You didn't accept %s permissions", type.name()));
    }

    @Override
    public void onThinking() 
    {
    }

    @Override
    public void onException(Throwable throwable) 
    {
    	activity.appState.setFacebookId("");
    }

    @Override
    public void onFail(String reason) 
    {
    	activity.appState.setFacebookId("");
    }
}
