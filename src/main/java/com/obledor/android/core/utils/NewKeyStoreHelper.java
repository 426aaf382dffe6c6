/*
 * One process-wide helper opens the AndroidKeyStore on every call, creates keys lazily from their
 * KeyStoreType, and either signs text with RSA keys or encrypts it with AES keys. Synchronous
 * callers use encrypt and get null on failure. Callback callers get exactly one outcome: success,
 * failure, or a request to retry after the device-credential screen, whose result arrives through
 * the static authenticationListener. Encrypted values are kept as Base64 "iv:ciphertext", in
 * ConfigData for the OAuth token and in private SharedPreferences for the database secret, and
 * decrypting splits them again at the colon.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps the app's keys in the Android KeyStore (see KeyStoreType). "Encrypting" with a signing key
 * gives the Base64 SHA256withRSA signature of the text, which the server checks with the public
 * key registered for the device; secret keys encrypt with AES-GCM. Keys that need the user are
 * unlocked through KeyStoreAuthenticationActivity, after which the caller is asked to try again.
 */
public class NewKeyStoreHelper {

    private static final String TAG = "NewKeyStoreHelper";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    /**
     * Decryption must use the tag length the encrypting cipher produced, and aesEncrypt relies on
     * the provider default, so this value has to match that default.
     */
    private static final int GCM_TAG_LENGTH_BITS = 128;
    private static final String SECRET_PREFERENCES = "obledor_keystore";
    private static final String DATABASE_SECRET = "database_secret";
    /**
     * The database secret is always encrypted and decrypted under DEFAULT_KEY, which needs no
     * user, so it can be read at any time.
     */
    private static final KeyStoreType SECRET_KEY_TYPE = KeyStoreType.DEFAULT_KEY;

    /**
     * Created lazily by getInstance; the helper holds no other state of its own, and every method
     * reopens the KeyStore.
     */
    private static NewKeyStoreHelper instance;

    /**
     * Told the outcome of the device-credential screen KeyStoreAuthenticationActivity shows.
     */
    public static AuthenticationListener authenticationListener;

    public interface AuthenticationListener {
        void onAuthenticationResult(boolean authenticated);
    }

    /**
     * Results of the asynchronous operations; each caller handles the ones it needs.
     */
    public interface KeyStoreHelperEncryptInterface {
        /** The encrypted, signed or decrypted text. */
        default void onEncryptSuccessResult(String result) {
        }

        /** encryptLongData is done: the Base64 cipher text and IV, already stored. */
        default void onEncryptSuccessCallback(String encodedData, String encodedIv) {
        }

        default void onEncryptFailCallback(Exception ex) {
        }

        /** The user unlocked the key; the operation must be started again. */
        default void onAuthenticateRequiredWithSuccess() {
        }
    }

    /**
     * synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized NewKeyStoreHelper getInstance() {
        if (instance == null) {
            instance = new NewKeyStoreHelper();
        }
        return instance;
    }

    private KeyStore keyStore() throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        try {
            // load(null) must run before any lookup; the AndroidKeyStore takes no stream or
            // password.
            keyStore.load(null);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        return keyStore;
    }

    public boolean keyExists(KeyStoreType type) {
        try {
            // An unavailable KeyStore counts as a missing key, which sends callers on to
            // createKeys.
            return keyStore().containsAlias(type.getAlias());
        } catch (GeneralSecurityException e) {
            LogUtils.e(TAG, "KeyStore not available", e);
            return false;
        }
    }

    public void createKeys(KeyStoreType type) {
        try {
            // Secret keys are limited to encrypt and decrypt, signing keys to sign and verify, so
            // a key can never be used for the other role.
            int purposes = type.isSecretKey()
                    ? KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                    : KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY;
            KeyGenParameterSpec.Builder spec = new KeyGenParameterSpec.Builder(type.getAlias(), purposes);
            if (type.isSecretKey()) {
                spec.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256);
            } else {
                spec.setDigests(KeyProperties.DIGEST_SHA256)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));
            }
            if (type.isUserAuthenticationRequired()) {
                spec.setUserAuthenticationRequired(true);
                // With a positive validity the key stays unlocked for that many seconds after the
                // user authenticates; with zero or less no duration is set, and the platform then
                // requires authentication for each use.
                int validity = SessionInformation.getSingleton().getKeyGenUserAuthenticationValidityDurationSeconds();
                if (validity > 0) {
                    spec.setUserAuthenticationValidityDurationSeconds(validity);
                }
            }

            if (type.isSecretKey()) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
                generator.init(spec.build());
                generator.generateKey();
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
                generator.initialize(spec.build());
                generator.generateKeyPair();
            }
        } catch (GeneralSecurityException e) {
            // Failures are only logged; callers notice later, when getKey finds nothing or the
            // operation fails.
            LogUtils.e(TAG, "Error creating key " + type, e);
        }
    }

    public void deleteKey(KeyStoreType type) {
        try {
            keyStore().deleteEntry(type.getAlias());
        } catch (GeneralSecurityException e) {
            LogUtils.e(TAG, "Error deleting key " + type, e);
        }
    }

    /**
     * Deletes the fingerprint key that validateKeys checks.
     */
    public void deleteCheckKey() {
        deleteKey(KeyStoreType.FINGERPRINT_KEY);
    }

    /**
     * False when the KeyStore cannot be used or the fingerprint key was invalidated (e.g. a new
     * fingerprint was enrolled); true otherwise.
     */
    public boolean validateKeys() {
        try {
            KeyStore keyStore = keyStore();
            // Without a fingerprint key there is nothing that could be invalidated, so the keys
            // count as valid.
            if (!keyStore.containsAlias(KeyStoreType.FINGERPRINT_KEY.getAlias())) {
                return true;
            }
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            // initSign alone tests the key: once the enrolment changes, the platform throws
            // KeyPermanentlyInvalidatedException here, before any data is signed.
            signature.initSign((PrivateKey) keyStore.getKey(KeyStoreType.FINGERPRINT_KEY.getAlias(), null));
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (UserNotAuthenticatedException e) {
            // Needing the user is not a fault here, because the key itself is still intact.
            return true;
        } catch (GeneralSecurityException e) {
            LogUtils.e(TAG, "KeyStore not available", e);
            return false;
        }
    }

    /**
     * Signs (signing keys) or encrypts (secret keys) the text; null when it cannot, e.g. when the
     * key needs the user and was not unlocked recently.
     */
    public String encrypt(KeyStoreType type, String data) {
        try {
            return encryptOrThrow(type, data);
        } catch (GeneralSecurityException e) {
            LogUtils.e(TAG, "Error encrypting with " + type, e);
            return null;
        }
    }

    /**
     * A missing key is created first, so the first call for a type also generates the key. A
     * signing key yields a 2048-bit signature of 256 bytes, which is 344 Base64 characters.
     */
    private String encryptOrThrow(KeyStoreType type, String data) throws GeneralSecurityException {
        if (!keyExists(type)) {
            createKeys(type);
        }
        KeyStore keyStore = keyStore();
        // The text is signed as UTF-8 bytes, so the server must hash the same UTF-8 text to verify
        // the signature.
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        if (type.isSecretKey()) {
            String[] parts = aesEncrypt((SecretKey) keyStore.getKey(type.getAlias(), null), bytes);
            // parts holds the ciphertext, then the IV; joining them IV first gives the layout that
            // decryptLongData and generateRandomSecret split at the first colon, which works
            // because Base64 contains no colon.
            return parts[1] + ":" + parts[0];
        }
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign((PrivateKey) keyStore.getKey(type.getAlias(), null));
        signature.update(bytes);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * encrypt for a key that may need the user: when it does, the device credential screen is shown
     * and callback.onAuthenticateRequiredWithSuccess runs once the user unlocked it.
     */
    public void encryptForFingerprintKeyStore(String data, KeyStoreHelperEncryptInterface callback, KeyStoreType type) {
        try {
            callback.onEncryptSuccessResult(encryptOrThrow(type, data));
        } catch (UserNotAuthenticatedException e) {
            requestAuthentication(callback);
        } catch (GeneralSecurityException e) {
            callback.onEncryptFailCallback(e);
        }
    }

    /**
     * The Base64 X.509 public key of a signing key, created when missing; null when unavailable.
     */
    public String getPublicKey(KeyStoreType type) {
        try {
            if (!keyExists(type)) {
                createKeys(type);
            }
            // getCertificate returns null for a secret key or a missing alias; the resulting
            // NullPointerException is caught below and gives null.
            PublicKey publicKey = keyStore().getCertificate(type.getAlias()).getPublicKey();
            return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | NullPointerException e) {
            LogUtils.e(TAG, "Error reading public key " + type, e);
            return null;
        }
    }

    /**
     * Encrypts data of any length with a secret key and stores it as the OAuth biometric refresh
     * token ("iv:data", both Base64).
     */
    public void encryptLongData(String data, KeyStoreHelperEncryptInterface callback, KeyStoreType type) {
        try {
            if (!keyExists(type)) {
                createKeys(type);
            }
            String[] parts = aesEncrypt((SecretKey) keyStore().getKey(type.getAlias(), null), data.getBytes(StandardCharsets.UTF_8));
            // The token is stored before the callback runs, so the callback can already read it
            // from ConfigData.
            ConfigData.setOAuthBiometricRefreshToken(parts[1] + ":" + parts[0]);
            // The callback gets the ciphertext first and the IV second, the reverse of the stored
            // order.
            callback.onEncryptSuccessCallback(parts[0], parts[1]);
        } catch (UserNotAuthenticatedException e) {
            requestAuthentication(callback);
        } catch (GeneralSecurityException e) {
            callback.onEncryptFailCallback(e);
        }
    }

    /**
     * Decrypts what encryptLongData stored; the text arrives in onEncryptSuccessResult.
     */
    public void decryptLongData(String stored, KeyStoreHelperEncryptInterface callback, KeyStoreType type) {
        try {
            // Only the first colon splits, which matches the IV-first layout that encryptLongData
            // writes.
            if (stored == null || stored.indexOf(':') < 0) {
                throw new GeneralSecurityException("No encrypted data");
            }
            // Malformed Base64 throws IllegalArgumentException, which the second catch handles
            // together with the key failures.
            byte[] iv = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
            byte[] data = Base64.decode(stored.substring(stored.indexOf(':') + 1), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore().getKey(type.getAlias(), null),
                    new GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv));
            // doFinal checks the GCM tag, so altered data or the wrong key fails with an exception
            // instead of returning garbage text.
            callback.onEncryptSuccessResult(new String(cipher.doFinal(data), StandardCharsets.UTF_8));
        } catch (UserNotAuthenticatedException e) {
            requestAuthentication(callback);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            callback.onEncryptFailCallback(e instanceof Exception ? e : new Exception(e));
        }
    }

    /**
     * A random secret made once per installation and kept encrypted under the default key; the
     * same value comes back on every call.
     */
    public String generateRandomSecret() {
        SharedPreferences preferences = CoreApplicationClass.getInstance().getApplicationContext()
                .getSharedPreferences(SECRET_PREFERENCES, Context.MODE_PRIVATE);
        try {
            // Later calls decrypt and return the stored value, so the same secret survives
            // restarts for as long as DEFAULT_KEY exists.
            String stored = preferences.getString(DATABASE_SECRET, null);
            if (stored != null) {
                int separator = stored.indexOf(':');
                Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore().getKey(SECRET_KEY_TYPE.getAlias(), null),
                        new GCMParameterSpec(GCM_TAG_LENGTH_BITS, Base64.decode(stored.substring(0, separator), Base64.NO_WRAP)));
                return new String(cipher.doFinal(Base64.decode(stored.substring(separator + 1), Base64.NO_WRAP)), StandardCharsets.UTF_8);
            }

            // 32 random bytes become a 44-character Base64 secret.
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            String secret = Base64.encodeToString(random, Base64.NO_WRAP);
            // apply writes asynchronously, so the secret is returned before the preferences reach
            // disk.
            preferences.edit().putString(DATABASE_SECRET, encryptOrThrow(SECRET_KEY_TYPE, secret)).apply();
            return secret;
        } catch (GeneralSecurityException e) {
            // Unlike the other methods, a failure here is thrown unchecked instead of being logged
            // and turned into null.
            throw new IllegalStateException("The database secret is not available", e);
        }
    }

    private static String[] aesEncrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        // No IV is passed, so the provider creates a fresh random IV for each call, which getIV
        // reads back; the AndroidKeyStore by default refuses IVs chosen by the caller for
        // encryption.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return new String[]{
                Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP),
                Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP)
        };
    }

    private void requestAuthentication(KeyStoreHelperEncryptInterface callback) {
        // The listener is in place before the activity starts, so the result of that screen always
        // finds it.
        authenticationListener = authenticated -> {
            authenticationListener = null;
            if (authenticated) {
                // The operation is not repeated here; success only tells the caller to start it
                // again.
                callback.onAuthenticateRequiredWithSuccess();
            } else {
                callback.onEncryptFailCallback(new UserNotAuthenticatedException());
            }
        };
        Intent intent = KeyStoreAuthenticationActivity.newIntentToCallActivity();
        CoreApplicationClass.getInstance().getContext().startActivity(intent);
    }
}
