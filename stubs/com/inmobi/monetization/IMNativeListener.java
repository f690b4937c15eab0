/*
 * Stand-in for the InMobi SDK (com.inmobi.monetization): what an IMNative ad request answers.
 */
package com.inmobi.monetization;

public interface IMNativeListener {

	void onNativeRequestSucceeded(IMNative imNative);

	void onNativeRequestFailed(IMErrorCode errorCode);
}
