/*
 * Decodes a Base64 string, XORs the bytes with a key, and reads the result as UTF-8 text.
 */
package com.sv.event.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class XorUtils {
    public static String decodeXor(String encodeKey, String encryptedStr) {
        try {
            // Invalid Base64 throws IllegalArgumentException, and that exception is not caught
            // here.
            byte[] bytes = Base64.decode(encryptedStr, Base64.NO_WRAP);
            xorInPlace(encodeKey, bytes);
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only wraps the checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each data byte is XORed with every key byte in turn, so the effect equals XORing with one
     * byte made from all key bytes XORed together. For key "ab" that byte is 0x61 ^ 0x62 = 0x03.
     * The change is made in place and is its own inverse.
     */
    public static void xorInPlace(String key, byte[] bytes) {
        byte[] keys = key.getBytes();
        for (int ptr = 0; ptr < bytes.length; ++ptr) {
            for (byte k : keys) {
                bytes[ptr] = (byte) (bytes[ptr] ^ k);
            }
        }
    }
}
