/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): no Facebook service is
 * reached. It keeps a local signed-in state for one stand-in account: login signs in, logout
 * signs out, getProfile answers that account's profile and publish answers a post id while
 * signed in; both fail when signed out.
 */
package com.sromku.simple.fb;

import android.app.Activity;

import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

public class SimpleFacebook {

	private static SimpleFacebook instance;
	private static SimpleFacebookConfiguration configuration;

	private final Profile account = new Profile("100000000000001", "Stand-in User",
			"stand-in.user@example.com", "Stand-in", "User", "01/01/1990", "male");
	private boolean loggedIn;
	private int postCount;

	private SimpleFacebook() {
	}

	public static synchronized SimpleFacebook getInstance(Activity activity) {
		if (instance == null) {
			instance = new SimpleFacebook();
		}
		return instance;
	}

	public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
		configuration = simpleFacebookConfiguration;
	}

	public void login(OnLoginListener onLoginListener) {
		// Signs in at once and calls back before returning; Simple Facebook first opens Facebook's
		// login flow.
		loggedIn = true;
		onLoginListener.onLogin();
	}

	public void logout(OnLogoutListener onLogoutListener) {
		loggedIn = false;
		onLogoutListener.onLogout();
	}

	public void getProfile(OnProfileListener onProfileListener) {
		if (loggedIn) {
			onProfileListener.onComplete(account);
		} else {
			onProfileListener.onFail("not logged in");
		}
	}

	public void publish(Feed feed, boolean withDialog, OnPublishListener onPublishListener) {
		if (loggedIn) {
			onPublishListener.onComplete(account.getId() + "_" + (++postCount));
		} else {
			onPublishListener.onFail("not logged in");
		}
	}
}
