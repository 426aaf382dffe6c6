/*
 * Lets a host read the entered token and push new arguments.
 */
package ca.com.melvono.celero.pvt.transactionsEngine.credentials;

import android.os.Bundle;

public interface GenericTransactionValidation {

    String getInputToken();
    void update(Bundle arguments);
}
