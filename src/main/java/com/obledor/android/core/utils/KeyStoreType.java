/*
 * Each constant holds a KeyStore alias and two flags that NewKeyStoreHelper reads when it creates
 * and uses the key. secretKey selects a 256-bit AES-GCM key instead of a 2048-bit RSA signing
 * pair, and userAuthenticationRequired makes the key usable only after the user unlocks it. The
 * aliases must stay stable, because the stored key is found again only under the same alias.
 */
package com.obledor.android.core.utils;

/**
 * The device keys the app keeps in the Android KeyStore. The signing keys prove the device to the
 * server (their public key is registered as the access code); the secret keys encrypt data kept on
 * the device.
 */
public enum KeyStoreType {
    /** Signing key unlocked by the device credential. */
    AUTHENTICATION_KEY("obledor_authentication_key", false, true),
    /** Signing key of the device itself, usable without the user. */
    DEVICE_AUTHENTICATION_KEY("obledor_device_authentication_key", false, false),
    /** Signing key unlocked by the user's fingerprint. */
    FINGERPRINT_KEY("obledor_fingerprint_key", false, true),
    /** Secret key unlocked by the user's fingerprint, for the stored OAuth state. */
    FINGERPRINT_OAUTH_KEY("obledor_fingerprint_oauth_key", true, true),
    /** Secret key usable without the user. */
    DEFAULT_KEY("obledor_default_key", true, false);

    /**
     * The entry name in the AndroidKeyStore; keyExists, createKeys, deleteKey and every key lookup
     * go through it.
     */
    private final String alias;
    private final boolean secretKey;
    private final boolean userAuthenticationRequired;

    KeyStoreType(String alias, boolean secretKey, boolean userAuthenticationRequired) {
        this.alias = alias;
        this.secretKey = secretKey;
        this.userAuthenticationRequired = userAuthenticationRequired;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isSecretKey() {
        return secretKey;
    }

    public boolean isUserAuthenticationRequired() {
        return userAuthenticationRequired;
    }
}
