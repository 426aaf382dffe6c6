package ca.com.melvono.celero.tizenWatchModule.spiceModule;

import androidx.annotation.NonNull;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    private static final String AES = "AES";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String Crypto = "Crypto";

    public static byte[] decrypt(byte[] cleartext, String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyGenerator generator = KeyGenerator.getInstance(AES);
        SecureRandom random = SecureRandom.getInstance(SHA1PRNG, Crypto);
        random.setSeed(seed.getBytes());
        generator.init(128, random);
        byte[] cryptKey = generator.generateKey().getEncoded();
        SecretKeySpec key = new SecretKeySpec(cryptKey, AES);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(cleartext);
    }

    public static byte[] encrypt(String clearString, String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(clearString.getBytes(), seed);
    }

    public static byte[] encrypt(byte[] cleartext, @NonNull String seed) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        KeyGenerator generator = KeyGenerator.getInstance(AES);

        SecureRandom random = SecureRandom.getInstance(SHA1PRNG, Crypto);
        random.setSeed(seed.getBytes());

        generator.init(128, random);
        byte[] cryptKey = generator.generateKey().getEncoded();

        SecretKeySpec key = new SecretKeySpec(cryptKey, AES);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher.doFinal(cleartext);
    }

    public static String generateSeedForCache() {
        StringBuilder res = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            res.append((char) (random.nextInt() % 256));
        }
        return res.toString();
    }
}
