/*
 * Round-trips a URL through AES256JNCryptor and Base64 to check JNDecryptTV.decrypt. A payload
 * made with one password opens back to the same text. One made with a different password yields
 * null rather than throwing.
 */
package com.telneno.thaitvplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JNDecryptTVTest {

    private static String encrypt(String plain, String password) throws Exception {
        byte[] data = new AES256JNCryptor().encryptData(plain.getBytes("UTF-8"), password.toCharArray());
        // Base64.DEFAULT wraps its output in lines, so decrypt has to accept line breaks in its
        // input.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    @Test
    public void decryptOpensTvPayloadAndRefusesAnotherPassword() throws Exception {
        JNDecryptTV tv = new JNDecryptTV();
        assertEquals("http://127.0.0.1/live.m3u8", tv.decrypt(encrypt("http://127.0.0.1/live.m3u8", "I23FOSKCI3xiO")));
        assertNull(tv.decrypt(encrypt("http://127.0.0.1/live.m3u8", "ataiton")));
    }
}
