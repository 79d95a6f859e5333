package com.galvitix.electroserver5.client.util;

import org.apache.commons.codec.digest.DigestUtils;

public class CryptoTools {

    /**
     * Runs an MD5 hash.
     *
     * @param dataToHash The raw bytes you want part of the hash.
     * @return 
     */
    public byte[] generateHash(byte[] dataToHash) {
        // An MD5 digest is always 16 bytes.
        return DigestUtils.md5(dataToHash);
    }

    /**
     * Runs an MD5 hash and encodes the result into BASE64 for transport.
     *
     * @param dataToHash The raw bytes you want part of the hash.
     * @return 
     */
    public String generateAndEncodeHash(byte[] dataToHash) {
        byte[] hashBytes = generateHash(dataToHash);
        String hash = Base64.encodeBytes(hashBytes);   
        return hash;
    }

    /**
     * Runs the MD5 tool on your password plus its hashID and returns a BASE64
     * string of the result.
     *
     * @param visiblePassword The user's visible password.
     * @param hashId The hash ID the server has provided for this user.
     * @return The password to send to the server as a plain text string.
     */
    public String generatePasswordHash(String visiblePassword, long hashId) {
        // The hash input is the password, three underscores, then hashId in decimal. For example,
        // "abc" with 42 gives "abc___42".
        String dataToHash = visiblePassword + "___" + hashId; // naive password scrambler
        byte[] bytes;
        try {
            // UTF-8 is always supported by the JVM, so the catch only turns the checked exception
            // into an unchecked one.
            bytes = dataToHash.getBytes("UTF-8");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        String hash = generateAndEncodeHash(bytes); // creates a hash of the password
        return hash;
    }
}
