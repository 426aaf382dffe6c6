/*
 * Serializable callback with one no-argument request to resend an email token.
 */
package ca.com.melvono.celero.interfaces.transactions;

import java.io.Serializable;

public interface ResendEmailTokenInterface extends Serializable {
    void onResendEmailToken();
}
