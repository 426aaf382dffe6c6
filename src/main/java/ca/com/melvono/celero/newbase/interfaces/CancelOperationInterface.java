/*
 * Single callback invoked to signal that an operation was cancelled.
 */
package ca.com.melvono.celero.newbase.interfaces;

public interface CancelOperationInterface {
    void onCancel();
}
