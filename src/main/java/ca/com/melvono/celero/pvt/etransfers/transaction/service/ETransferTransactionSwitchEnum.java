/*
 * Chooses which list getETransferTransaction requests: pending transfers or dated history.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

public enum ETransferTransactionSwitchEnum {
    PENDING, HISTORY
}
