/*
 * Logout listener for MainActivity's Facebook client. On logout it clears the stored Facebook id
 * and then refreshes the Facebook button from that cleared state. The thinking, exception and
 * failure callbacks are ignored.
 */
package com.telneno.thaitvplus.activity;

import android.util.Log;

import com.sromku.simple.fb.listeners.OnLogoutListener;

class FacebookLogoutListener implements OnLogoutListener
{
	final MainActivity activity;
	
	FacebookLogoutListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onLogout() 
    {
        Log.i("MainActivity", "You are logged out");
        activity.appState.setFacebookId("");
        // update the facebook button
        activity.updateFacebookButton();
    }

    @Override
    public void onThinking() 
    {
    }

    @Override
    public void onException(Throwable throwable) 
    {
    }

    @Override
    public void onFail(String reason)
    {
    }
}
