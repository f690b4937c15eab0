package com.google.android.a;

/**
 * One mixing step over the state words of a {@link b}.
 */
interface b$a {
  void a(byte[] first, byte[] second);
}
