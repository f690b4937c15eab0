/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): what SimpleFacebook.publish
 * answers, the new post's id on success; the app overrides what it needs.
 */
package com.sromku.simple.fb.listeners;

public abstract class OnPublishListener {

	public void onComplete(String response) {
	}

	public void onFail(String reason) {
	}
}
