/*
 * Copies a fetched Facebook profile into MainActivity: the id and name go to appState, and the
 * other fields go to the activity's fb fields. After that it turns on friend-invite notifications,
 * refreshes the Facebook button and calls loadProfileData. This order means all fields are set
 * before loading starts.
 */
package com.telneno.thaitvplus.activity;

import android.text.TextUtils;

import com.telneno.thaitvplus.manager.Constant;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnProfileListener;

class FacebookProfileListener extends OnProfileListener
{
	final MainActivity activity;
	
	FacebookProfileListener(MainActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public void onComplete(Profile profile) 
    {
        saveProfile(profile);
    }
    
    public void saveProfile(Profile profile)
    {
    	// save the profile data
    	activity.appState.setFacebookId(profile.getId());
		activity.appState.setFacebookName(profile.getName());
		activity.fbEmail = profile.getEmail();
		activity.fbId = profile.getId();
		activity.fbFirstName = profile.getFirstName();
		activity.fbLastName = profile.getLastName();
		activity.fbBirthday = profile.getBirthday();
		// An empty, null or literal "null" birthday is normalised to the string "null", so the
		// field is never null or empty after this step.
		if(TextUtils.isEmpty(activity.fbBirthday) || activity.fbBirthday == null || activity.fbBirthday.equalsIgnoreCase("null"))
			activity.fbBirthday = "null";
		activity.fbGender = profile.getGender();
		// The locale is not read from the profile; it is always set to the string "null".
		activity.fbLocale = "null";
		
		// save the user id and name
		activity.appState.setFacebookId(profile.getId());
		activity.appState.setFacebookName(profile.getName());
		
		// activate the friend invite notification
		activity.appState.setNotificationStatus(Constant.Notification_Type.FRIEND_INVITE_NOTIFICATION, true);
		
		// update the facebook button
		activity.updateFacebookButton();
        
        // load the data
        activity.loadProfileData();
    }
}
