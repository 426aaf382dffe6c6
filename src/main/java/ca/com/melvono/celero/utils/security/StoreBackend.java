/*
 * Declares checks for enrolling a user's public keys and verifying transactions against
 * application or hardware signatures.
 */
package ca.com.melvono.celero.utils.security;

import java.security.PublicKey;

public interface StoreBackend {
    // for enrollment
    boolean enroll(String userId, String applicationPublicKey, PublicKey hardwarePublicKey);

    boolean verify(Transaction transaction, String applicationSignature);

    boolean verify(Transaction transaction, byte[] hardwareSignature);
}
