/*
 * Turns a Base64 string into plain text in three steps. It decodes the Base64, decrypts the bytes
 * in JNCryptor's AES-256 format under a password fixed in this class, then reads them as UTF-8.
 */
package com.telneno.thaitvplus.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.JNCryptor;

public class JNDecrypt {

	public JNDecrypt() {
		
	}
	
    public String decrypt(String raw) {
        JNCryptor cryptor = new AES256JNCryptor();
        // Malformed Base64 throws IllegalArgumentException, which is not caught here.
        byte[] data = Base64.decode(raw, Base64.DEFAULT);
        
        try {
            try {
                data = cryptor.decryptData(data, "ataiton".toCharArray());
                
            } catch (CryptorException e) {
                e.printStackTrace();
                return null;
            }

            return new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
