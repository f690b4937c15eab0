/*
 * Stand-in for the InMobi SDK (com.inmobi.monetization): why an ad request failed; the stand-in
 * only ever answers that no ad is available.
 */
package com.inmobi.monetization;

public enum IMErrorCode {
	NO_FILL
}
