/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using the key and IV as UTF-8
 * bytes.
 */
package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    /** AES/CBC/PKCS5Padding over Base64 text; null when the data, key or iv don't fit. */
    public static String decrypt(String data, String key, String iv) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes; otherwise init throws and
            // null is returned.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            // Malformed Base64 throws IllegalArgumentException and a wrong key fails padding; both
            // end in the catch below.
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
