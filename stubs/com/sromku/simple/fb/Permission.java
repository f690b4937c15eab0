/*
 * Stand-in for the Simple Facebook library (com.sromku.simple.fb): the permissions the app asks
 * for, and the kind of permission a login listener is told was refused.
 */
package com.sromku.simple.fb;

public enum Permission {
	PUBLIC_PROFILE,
	EMAIL,
	USER_FRIENDS;

	public enum Type {
		READ,
		PUBLISH
	}
}
