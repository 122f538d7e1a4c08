/*
 * Computes an HMAC-SHA1 of UTF-8 content under a UTF-8 key and returns it as lowercase hex, or
 * null if the algorithm or key is rejected.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String hmacSha1Hex(String content, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] macData = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // SHA-1 yields 20 bytes, so the result is always 40 hex characters.
            StringBuilder builder = new StringBuilder(macData.length * 2);
            for (byte b : macData) {
                // The shift sign-extends, so the mask is needed: byte 0xA3 gives (b >> 4) = -6,
                // masked to 10, then the digits 'a' and '3' make "a3".
                builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            return null;
        }
    }

}
