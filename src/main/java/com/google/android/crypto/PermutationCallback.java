package com.google.android.crypto;

/**
 * One round over the state words of a {@link BitsliceCipher}.
 */
public interface PermutationCallback {
  /**
   * The interface itself sets no length or aliasing rule for in and out.
   */
  void permute(byte[] in, byte[] out);
}
