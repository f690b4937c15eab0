/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): what SimpleFacebook.getProfile
 * answers; the app overrides what it needs.
 */
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

public abstract class OnProfileListener {

	public void onComplete(Profile response) {
	}

	public void onFail(String reason) {
	}
}
