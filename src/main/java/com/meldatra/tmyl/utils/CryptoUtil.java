package com.meldatra.tmyl.utils;

import android.util.Base64;

import com.meldatra.tmyl.comm.Logger;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of socket messages with a hex key of 16 bytes; the cipher text travels
 * as Base64 without line breaks.
 */
public class CryptoUtil {

    /**
     * Returns "" on any failure, while decrypt returns null.
     */
    public static String encrypt(String plain, String hexKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(hexKey), "AES"));
            // NO_WRAP keeps the Base64 on a single line with no line breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e("CryptoUtil: encrypt failed, " + e.getMessage());
            return "";
        }
    }

    /**
     * The plain text, or null when the text is not a message under this key.
     */
    public static String decrypt(String cipherText, String hexKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(hexKey), "AES"));
            // Bad Base64, a bad key or a padding that does not check out all end in null.
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e("CryptoUtil: decrypt failed, " + e.getMessage());
            return null;
        }
    }

    /**
     * Two hex digits make one byte, so 32 hex characters give the 16-byte key. An odd last
     * character is dropped. A non-hex digit throws NumberFormatException, which both callers
     * catch. A key that is not 16, 24 or 32 bytes makes init throw.
     */
    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
