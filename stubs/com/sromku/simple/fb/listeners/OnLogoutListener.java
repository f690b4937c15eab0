/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): what SimpleFacebook.logout
 * answers.
 */
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {

	void onLogout();

	void onThinking();

	void onException(Throwable throwable);

	void onFail(String reason);
}
