/*
 * Serializable callback reporting a transaction's integer position to its listener.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface TransactionDetailsInterface extends Serializable {
    void getTransactionPosition(int position);
}
