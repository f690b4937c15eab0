// Stand-in for InMobi's native ad (not served by a registry); only the type is needed here.
// The stubs branch carries the full stand-in; where both exist, keep that one.
package com.inmobi.monetization;

public class IMNative {
}
