/*
 * Follows the same steps as JNDecrypt: Base64 decode, AES-256 JNCryptor decrypt, then UTF-8 text.
 * It uses a different fixed password, so data made for one class does not decrypt with the other.
 */
package com.telneno.thaitvplus.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.JNCryptor;

public class JNDecryptTV {

	public JNDecryptTV() {
		
	}
	
    public String decrypt(String raw) {
        JNCryptor cryptor = new AES256JNCryptor();
        byte[] data = Base64.decode(raw, Base64.DEFAULT);
        
        try {
            try {
                data = cryptor.decryptData(data, "I23FOSKCI3xiO".toCharArray());
                
            } catch (CryptorException e) {
                e.printStackTrace();
                // A wrong password or altered data ends here with the error printed and null
                // returned, so callers must check for null.
                return null;
            }

            return new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
