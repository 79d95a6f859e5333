/*
 * Negotiates a Diffie-Hellman key with the server through the engine, then encrypts and decrypts
 * frame bytes in place with AES/CFB8. setEnabled either requests the exchange or, once numbers are
 * known, announces encryption. handleIncomingMessage answers the server's public numbers with g^a
 * mod p, derives the shared secret from the reply, builds the ciphers and announces encryption.
 * Output is switched on when the client sends its state change, input only when the server echoes
 * it back.
 */
package com.galvitix.electroserver5.client.util;

import com.galvitix.electroserver5.client.api.EsDHInitiateKeyExchangeRequest;
import com.galvitix.electroserver5.client.api.EsDHPublicNumbersResponse;
import com.galvitix.electroserver5.client.api.EsDHSharedModulusRequest;
import com.galvitix.electroserver5.client.api.EsDHSharedModulusResponse;
import com.galvitix.electroserver5.client.api.EsEncryptionStateChangeEvent;
import com.galvitix.electroserver5.client.api.helper.EsMessage;
import com.galvitix.electroserver5.client.connection.Connection;
import com.galvitix.electroserver5.client.connection.EsEngine;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DhAesEncryptionContext {

    private static final int DH_KEY_SIZE = 1024;
    private static final Logger log = LoggerFactory.getLogger(DhAesEncryptionContext.class);
    /**
     * A single SecureRandom, shared by all instances, supplies the secret exponent.
     */
    private static final Random rng = new SecureRandom();
    private BigInteger dhBase;
    private BigInteger dhSecret;
    private BigInteger dhSharedSecret;
    private BigInteger dhPrime;
    private Cipher inputCipher;
    private Cipher outputCipher;
    private boolean inputEnabled;
    private boolean outputEnabled;

    public DhAesEncryptionContext() {
    }

    public void setEnabled(boolean enabled, EsEngine engine, Connection con) {
        if (enabled) {
            // dhBase stays null until the server's public numbers arrive, so it marks whether an
            // exchange has happened. The first enable only requests the exchange and leaves both
            // flags off.
            if (dhBase == null) {
                //initiate key exchange
                EsDHInitiateKeyExchangeRequest r = new EsDHInitiateKeyExchangeRequest();
                engine.send(r, con);
                //wait for exchange response to fire encryption enabled event
            } else {
                //send message informing server of encryption enabling
                EsEncryptionStateChangeEvent r = new EsEncryptionStateChangeEvent();
                r.setEncryptionOn(true);
                engine.send(r, con);
                outputEnabled = true;
                //wait for echo from server before turning encryption on for inbound traffic
            }
        } else {
            // Disable is sent only while inbound encryption is on. Output is switched off at once,
            // while input stays on until the server's echo arrives.
            if (inputEnabled) {
                EsEncryptionStateChangeEvent r = new EsEncryptionStateChangeEvent();
                r.setEncryptionOn(false);
                engine.send(r, con);
                outputEnabled = false;
                //wait for echo from server before turning encryption off for inbound traffic
            }
        }
    }

    public void handleIncomingMessage(EsMessage message, EsEngine engine, Connection con) {
        if (message instanceof EsDHPublicNumbersResponse) {
            EsDHPublicNumbersResponse e = (EsDHPublicNumbersResponse) message;
            dhBase = e.getBaseNumber();
            dhPrime = e.getPrimeNumber();
            //Generate a random 1024 bit number
            dhSecret = new BigInteger(DH_KEY_SIZE, rng);
            //  A = g^a mod p 
            dhSecret = dhSecret.add(BigInteger.ONE);
            // Compute g^a mod p 
            BigInteger gAmodP = dhBase.modPow(dhSecret, dhPrime);
            EsDHSharedModulusRequest r = new EsDHSharedModulusRequest();
            r.setNumber(gAmodP);
            engine.send(r, con);
        } else if (message instanceof EsDHSharedModulusResponse) {
            EsDHSharedModulusResponse e = (EsDHSharedModulusResponse) message;
            BigInteger serverPartialKeyB = e.getNumber();
            // The shared secret is B^a mod p, computed from the server's number and the client's
            // private exponent.
            dhSharedSecret = serverPartialKeyB.modPow(dhSecret, dhPrime);
            // Ciphers are built only after the first exchange. A later exchange updates
            // dhSharedSecret but keeps the existing ciphers.
            if (inputCipher == null) {
                prepareCiphers();
            }
            EsEncryptionStateChangeEvent r = new EsEncryptionStateChangeEvent();
            r.setEncryptionOn(true);
            engine.send(r, con);
            // Only output is switched on here; input waits for the server's
            // EsEncryptionStateChangeEvent, which is handled in the branch below.
            outputEnabled = true;

        } else if (message instanceof EsEncryptionStateChangeEvent) {
            EsEncryptionStateChangeEvent e = (EsEncryptionStateChangeEvent) message;
            // An enable echo is accepted only once output is on, and a disable echo only while
            // input is on. Anything else throws Error, which catch(Exception) blocks do not catch.
            if (e.isEncryptionOn()) {
                if (outputEnabled) {
                    inputEnabled = true;
                } else {
                    throw new Error("Got out of order encryption enable message from server.");
                }
            } else {
                if (inputEnabled) {
                    inputEnabled = false;
                } else {
                    throw new Error("Got out of order encryption disable message from server.");
                }
            }
        }
    }
    
    public void handleOutgoingMessage(EsMessage message, EsEngine engine, Connection con) {
        
    }

    public void encryptOutgoingMessage(byte[] b) {
        // CFB8 without padding yields exactly as many bytes as it takes, so the result fits back
        // into b. The cipher carries its stream state across calls, so frames must be encrypted in
        // the order they are sent.
        if (outputEnabled) {
            try {
                //encrypt in place
                outputCipher.update(b, 0, b.length, b);
            } catch (ShortBufferException sbe) {
                throw new Error(sbe);
            }
        }
    }

    public void decryptIncomingMessage(byte[] b) {
        // As with output, the cipher state runs on across calls, so each received frame must be
        // decrypted exactly once and in arrival order.
        if (inputEnabled) {
            try {
                //decrypt in place
                inputCipher.update(b, 0, b.length, b);
            } catch (ShortBufferException sbe) {
                throw new Error(sbe);
            }
        }
    }

    public boolean isEncryptionEnabled() {
        // Between sending an enable and receiving the server's echo, only output is on, so this
        // still reports false.
        return inputEnabled && outputEnabled;
    }

    private void prepareCiphers() {
        // The hex form of the secret is cut into four 32-character slices: output key, output IV,
        // input key, input IV. toString(16) drops leading zeros, and a secret shorter than 128 hex
        // digits makes substring throw.
        String sharedSecretHex = dhSharedSecret.toString(16);
        String outputKeyHex = sharedSecretHex.substring(0, 32);
        String outputIvHex = sharedSecretHex.substring(32, 64);
        String inputKeyHex = sharedSecretHex.substring(64, 96);
        String inputIvHex = sharedSecretHex.substring(96, 128);
        if (log.isDebugEnabled()) {
            log.debug("Preparing encryption ciphers");
        }

        // Each hex slice is MD5-hashed as UTF-8 text, giving 16 bytes, which is an AES-128 key or
        // a full IV.
        SecretKeySpec inputSk = new SecretKeySpec(DigestUtils.md5(inputKeyHex), "AES");
        IvParameterSpec inputIv = new IvParameterSpec(DigestUtils.md5(inputIvHex));

        SecretKeySpec outputSk = new SecretKeySpec(DigestUtils.md5(outputKeyHex), "AES");
        IvParameterSpec outputIv = new IvParameterSpec(DigestUtils.md5(outputIvHex));

        try {
            // Create a non-padded cipher instance you can reuse it
            inputCipher = Cipher.getInstance("AES/CFB8/NoPadding");
            inputCipher.init(Cipher.DECRYPT_MODE, inputSk, inputIv);

            // Create a non-padded cipher instance you can reuse it
            outputCipher = Cipher.getInstance("AES/CFB8/NoPadding");
            outputCipher.init(Cipher.ENCRYPT_MODE, outputSk, outputIv);
        } catch (Exception e) {
            // Any JCE failure, such as an unavailable algorithm or a rejected key, is rethrown as
            // an Error.
            throw new Error(e);
        }
    }
}
