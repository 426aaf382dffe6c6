/*
 * Symmetric AES helpers: each call derives a 128-bit key from a text seed and runs a fresh Cipher.
 * Data from encrypt comes back through decrypt only when both calls get the same seed.
 * generateSeedForCache builds a random 32-character seed for that purpose.
 */
package ca.com.melvono.celero.tizenWatchModule.spiceModule;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    private static final String AES = "AES";

    /**
     * Hashes the seed's bytes, in the platform default charset, with SHA-256 and keeps the first
     * 16 of the 32 digest bytes, giving a 128-bit AES key; the same seed always gives the same
     * key.
     */
    private static byte[] deriveKey(String seed) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes());
        return Arrays.copyOf(hash, 16);
    }

    /**
     * Expects bytes made by encrypt with the same seed; the parameter holds ciphertext despite its
     * name.
     */
    public static byte[] decrypt(byte[] cleartext, String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] cryptKey = deriveKey(seed);
        SecretKeySpec key = new SecretKeySpec(cryptKey, AES);
        // The plain "AES" name leaves mode and padding to the provider's defaults, so encrypt must
        // request the same name for the two to match.
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(cleartext);
    }

    public static byte[] encrypt(String clearString, String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Converts the string with the platform default charset before delegating to the byte
        // overload.
        return encrypt(clearString.getBytes(), seed);
    }

    public static byte[] encrypt(byte[] cleartext, @NonNull String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] cryptKey = deriveKey(seed);

        SecretKeySpec key = new SecretKeySpec(cryptKey, AES);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher.doFinal(cleartext);
    }

    /**
     * Draws 32 SecureRandom ints, reduces each with % 256 and casts it to char, so the result is
     * always 32 characters long.
     */
    public static String generateSeedForCache() {
        StringBuilder res = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            res.append((char) (random.nextInt() % 256));
        }
        return res.toString();
    }
}
