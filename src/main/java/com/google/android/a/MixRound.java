package com.google.android.a;

/**
 * One mixing step over the state words of a {@link MixState}.
 */
interface MixRound {
  /**
   * The interface sets no length or aliasing rule for the two arrays.
   */
  void mix(byte[] first, byte[] second);
}
