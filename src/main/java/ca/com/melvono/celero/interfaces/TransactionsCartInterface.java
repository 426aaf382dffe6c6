/*
 * Serializable listener for a transaction cart: per-position open, edit and delete, a selection
 * toggle, and bulk execute or delete of selected entries.
 */
package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

public interface TransactionsCartInterface extends Serializable {
    void getTransactionPosition(int position);

    void selectionChanged(int position, boolean isSelected);

    void onEditButtonClick(int position);

    void onDeleteButtonClick(int position);

    void onExecuteAllSelectedButtonClick();

    void onDeleteAllSelectedButtonClick();
}
