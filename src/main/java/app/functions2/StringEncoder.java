/*
 * Turns a string into the lowercase hexadecimal SHA-256 digest of its UTF-8 bytes, returning null
 * when there is nothing to hash or the algorithm is unavailable.
 */
package app.functions2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.util.MobileLog;

public abstract class StringEncoder {

    public static final int defaultValue = 0;

    static {
        "0123456789abcdef".toCharArray();
        "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F202122232425262728292A2B2C2D2E2F303132333435363738393A3B3C3D3E3F404142434445464748494A4B4C4D4E4F505152535455565758595A5B5C5D5E5F606162636465666768696A6B6C6D6E6F707172737475767778797A7B7C7D7E7F808182838485868788898A8B8C8D8E8F909192939495969798999A9B9C9D9E9FA0A1A2A3A4A5A6A7A8A9AAABACADAEAFB0B1B2B3B4B5B6B7B8B9BABBBCBDBEBFC0C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0D1D2D3D4D5D6D7D8D9DADBDCDDDEDFE0E1E2E3E4E5E6E7E8E9EAEBECEDEEEFF0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF"
                .toCharArray();
    }

    public static String sha256(String str) {
        // Null and empty input both give null rather than the digest of zero bytes, so callers
        // must handle null.
        if (str == null || str.isEmpty()) return null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(str.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff maps the signed byte to 0–255, so byte -1 prints as ff, not
                // ffffffff.
                StringBuilder hexRepresentation = new StringBuilder(Integer.toHexString(b & 0xff));
                // toHexString drops leading zeros, so byte 10 gives "a" and is padded to "0a";
                // each byte yields two characters, so the 32-byte digest gives 64.
                while (hexRepresentation.length() < 2) {
                    hexRepresentation.insert(0, "0");
                }
                hexString.append(hexRepresentation);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // The failure is logged and turned into null, so no exception reaches the caller.
            MobileLog.error("MobileCore", "StringEncoder", "Failed to create sha2 hash " + e);
            return null;
        }
    }
}
