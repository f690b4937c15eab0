/*
 * Stand-in for the MoPub SDK (com.mopub.mobileads): why a banner failed; the stand-in only ever
 * answers that no ad is available.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
