/*
 * Triple-DES in ECB mode with no cipher padding. The key is the string's default-charset bytes,
 * truncated or zero-extended to 24 bytes. encrypt zero-pads the UTF-8 plaintext to a multiple of 8
 * bytes. decrypt returns the UTF-8 text including any trailing zero bytes left by that padding.
 */
package com.ralberex.utils.xcart;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class XCartDES {
    public byte[] encrypt(String message, String keyStr) throws Exception 
    {
        // Arrays.copyOf cuts a longer key to 24 bytes and fills a shorter one with zeros.
        byte[] key = Arrays.copyOf(keyStr.getBytes(), 24);
        
        SecretKey theKey = new SecretKeySpec(key, "DESede");
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, theKey); 

        // zero-pad the plaintext to a multiple of the 8-byte block size
        byte[] plainTextBytes = message.getBytes("utf-8");
        if (plainTextBytes.length%8 != 0) {
        	// A 13-byte message grows to 13 + 8 − 5 = 16 bytes. The extra bytes stay zero.
        	byte[] in2 = new byte[plainTextBytes.length + 8 - plainTextBytes.length%8];
        	
        	for (int i = 0; i < plainTextBytes.length; i++) {
            	in2[i] = plainTextBytes[i];
            }
        	
        	plainTextBytes = in2;
        }
        
        byte[] cipherText = cipher.doFinal(plainTextBytes);
        
        return cipherText ;
    }
    
    public String decrypt(byte[] message, String keyStr) throws Exception 
    {
        byte[] key = Arrays.copyOf(keyStr.getBytes(), 24);
        
        SecretKey theKey = new SecretKeySpec(key, "DESede");
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        Cipher decipher = Cipher.getInstance("DESede/ECB/NoPadding");
        decipher.init(Cipher.DECRYPT_MODE, theKey); 
        // The input length must be a multiple of 8, otherwise doFinal throws
        // IllegalBlockSizeException.
        byte[] plainText = decipher.doFinal(message);
        return new String(plainText, "UTF-8");
    }
}
