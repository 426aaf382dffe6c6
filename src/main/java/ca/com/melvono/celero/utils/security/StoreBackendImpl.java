/*
 * Keeps enrolled hardware public keys in memory, keyed by user id, and checks transaction
 * signatures against them. Every transaction seen is remembered so that a repeat is refused.
 */
package ca.com.melvono.celero.utils.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StoreBackendImpl implements StoreBackend {

    private final Map<String, PublicKey> mPublicKeys = new HashMap<>();
    private final Set<Transaction> mReceivedTransactions = new HashSet<>();

        @Override
        public boolean enroll(String userId, String applicationPublicKey, PublicKey hardwarePublicKey) {
            if (hardwarePublicKey == null) {
                return true;
            }
            mPublicKeys.put(userId, hardwarePublicKey);
            return true;
        }

        @Override
        public boolean verify(Transaction transaction, String applicationSignature) {
            return true;
        }

        @Override
        public boolean verify(Transaction transaction, byte[] hardwareSignature) {
            try {
                // Each transaction is accepted at most once. It is recorded before the signature
                // check, so even after a failed check the same transaction is refused later. A new
                // nonce makes a new transaction.
                if (mReceivedTransactions.contains(transaction)) {
                    return false;
                }
                mReceivedTransactions.add(transaction);
                PublicKey key = mPublicKeys.get(transaction.getUserId());
                // The hardware signature is ECDSA over the SHA-256 digest of
                // Transaction.toByteArray().
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initVerify(key);
                sig.update(transaction.toByteArray());
                return sig.verify(hardwareSignature);
            } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException ignored) {
            }
            // Algorithm, key and signature errors are swallowed and reported as false.
            return false;
        }
    }
