/*
 * Every public method except the public-key lookup goes through encrypt or decrypt. The key text
 * is the app key, followed for passwords by the interaction id or the username, and keyFrom hashes
 * that text into an AES key. encrypt puts the IV before the cipher text and decrypt splits it off
 * at the same offset, so both must use the same key text and layout. The application instance must
 * exist before any call, because appKey reads from it.
 */
package com.obledor.android.core.security;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the app sends or keeps: request and response bodies and stored data with the app's
 * encrypt key, and passwords with that key bound to the session's interaction id or to the user.
 * The output is Base64 of a 12-byte IV (random; for passwords bound to the interaction id, from
 * an HMAC of the text) followed by the AES-GCM cipher text.
 */
public class FetchSecretTask {

    /**
     * With a 128-bit tag, the output is 12 bytes of IV, plus the text bytes, plus 16 bytes of tag
     * before Base64; for example, a 5-byte text gives 33 bytes.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    public static String encryptBody(String body) {
        return encrypt(body, appKey());
    }

    /**
     * Returns null when the data is not a text this key encrypted.
     */
    public static String decryptBody(String data) {
        // This only reverses encryptBody. Password results use other key texts, so they fail the
        // tag check and give null here.
        return decrypt(data, appKey());
    }

    /**
     * The password bound to the interaction id of the current session (ConfigData.getInteractionId).
     */
    public static String encryptPasswordInteractionID(String password) {
        // The same text gives the same result here: screens compare a typed code encrypted this
        // way with the encrypted code the bank answered (AliasRecoveryStep1Fragment).
        return encrypt(password, appKey() + nonNull(ConfigData.getInteractionId()), true);
    }

    /**
     * The password bound to the user it belongs to.
     */
    public static String encryptPassword(String password, String username) {
        return encrypt(password, appKey() + nonNull(username));
    }

    /**
     * The device's public key for the key type, registered with the server as the access code of
     * that credential; the later logins are signed with its private key (NewKeyStoreHelper.encrypt).
     */
    public static String encryptPasswordInteractionIDPublicKey(KeyStoreType keyStoreType) {
        return NewKeyStoreHelper.getInstance().getPublicKey(keyStoreType);
    }

    private static String appKey() {
        return nonNull(CoreApplicationClass.getInstance().getAppEncryptKeyText());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static SecretKeySpec keyFrom(String keyText) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes whatever the length of the key text, so the key is always an
        // AES-256 key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }

    private static String encrypt(String plainText, String keyText) {
        return encrypt(plainText, keyText, false);
    }

    /** A fixed IV (from an HMAC of the text) when deterministic, else a random one. */
    private static String encrypt(String plainText, String keyText, boolean deterministic) {
        // A null text returns null before any crypto work is done.
        if (plainText == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            if (deterministic) {
                // The HMAC uses the derived key, so one text under one key text always gets one IV
                // and one output. This is what lets encrypted codes be compared.
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(keyFrom(keyText));
                // Only the first 12 of the 32 HMAC bytes become the IV.
                iv = Arrays.copyOf(mac.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), IV_LENGTH);
            } else {
                // A new random IV is drawn on each call, so the same text encrypts to a different
                // result every time.
                new SecureRandom().nextBytes(iv);
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyFrom(keyText), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

            // Bytes 0 to 11 hold the IV, and the rest hold the cipher text with its tag.
            byte[] out = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Failures come out here as an unchecked exception, whereas decrypt returns null.
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    private static String decrypt(String data, String keyText) {
        if (data == null) {
            return null;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // null.
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            // Twelve bytes or fewer hold no cipher text, so they are rejected before the cipher
            // runs.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyFrom(keyText),
                    new GCMParameterSpec(TAG_LENGTH_BITS, Arrays.copyOfRange(in, 0, IV_LENGTH)));
            // doFinal checks the GCM tag: a wrong key text or altered bytes throw
            // AEADBadTagException, and that comes back as null.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
