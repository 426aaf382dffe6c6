/*
 * Serializable callback with one no-argument request to resend an SMS token.
 */
package ca.com.melvono.celero.interfaces.transactions;

import java.io.Serializable;

public interface ResendSmsTokenInterface extends Serializable {
    void onResendSmsToken();
}
