/*
 * Holds a user id, an item id and a client nonce. StoreBackendImpl uses it both as a
 * replay-detection key and as the message whose signature it verifies.
 */
package ca.com.melvono.celero.utils.security;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

public class Transaction {
    private final Long mItemId;
    private final String mUserId;
    private final Long mClientNonce;
    public Transaction(String userId, long itemId, long clientNonce) {
        mItemId = itemId;
        mUserId = userId;
        mClientNonce = clientNonce;
    }


    /**
     * Equality and hashCode cover all three fields, so two transactions that differ only in nonce
     * are distinct entries in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        return Objects.equals(mItemId, that.mItemId) &&
                Objects.equals(mUserId, that.mUserId) &&
                Objects.equals(mClientNonce, that.mClientNonce);
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mItemId, mUserId, mClientNonce);
    }

    /**
     * Writes the item id as 8 big-endian bytes, then the user id as a 2-byte length plus modified
     * UTF-8, then the nonce as 8 bytes. Changing this order or format changes the bytes that
     * signatures are checked against. An IOException, such as writeUTF rejecting a string over
     * 65535 encoded bytes, is rethrown as a RuntimeException.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream stream = null;
        try {
            stream = new DataOutputStream(outputStream);
            stream.writeLong(mItemId);
            stream.writeUTF(mUserId);
            stream.writeLong(mClientNonce);
            return outputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
