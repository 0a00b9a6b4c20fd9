/*
 * Small string helpers: SHA-1 digests, lowercase hex encoding, and random letters-and-digits
 * strings drawn from one shared SecureRandom.
 */
package com.tencent.moyu.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class StringUtil {
    private static final String LETTERS_AND_DIGITS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public enum Hash {
        SHA1("SHA-1");

        private final String algorithm;

        Hash(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    /**
     * Digests with the algorithm that hash names.
     */
    public static byte[] getDigest(byte[] data, Hash hash) {
        try {
            return MessageDigest.getInstance(hash.algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Java requires every platform to provide SHA-1, so a missing algorithm means a broken
            // runtime, and it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0–255, so each byte gives exactly two
            // digits: -1 becomes ff, not a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. A length of 0
            // gives an empty string, and a negative length throws from the StringBuilder
            // constructor.
            sb.append(LETTERS_AND_DIGITS.charAt(RANDOM.nextInt(LETTERS_AND_DIGITS.length())));
        }
        return sb.toString();
    }
}
