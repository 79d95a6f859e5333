/*
 * Turns bytes into standard Base64 text and back using java.util.Base64's basic encoder, which
 * adds no line breaks.
 */
package com.galvitix.electroserver5.client.util;

/**
 * Standard Base64, as java.util.Base64 gives it.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    public static byte[] decode(String s) {
        return java.util.Base64.getDecoder().decode(s);
    }
}
