/*
 * Reads the authentication-service response into BaseOutput's common data, plus the requested
 * credentials and the execution flag. Both of these come from the response result, when there is
 * one.
 */
package com.obledor.android.core.model.output.transactionWorkflow;

import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;

/**
 * The credentials a transaction asks for, and whether it may be executed at all.
 */
public class TransactionAuthenticationServiceOutput extends BaseOutput {

    private ArrayList<TransactionCredential> requestedCredentials;
    /**
     * This is a primitive, so a response without a result leaves it false, and the transaction
     * then counts as not allowed.
     */
    private boolean allowExecution;

    public TransactionAuthenticationServiceOutput(ResponseTransactionAuthenticationService response) {
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // Without a result, requestedCredentials stays null rather than being an empty list.
        if (response.getResult() != null) {
            this.requestedCredentials = response.getResult().getRequestedCredentials();
            this.allowExecution = response.getResult().isAllowExecution();
        }
    }

    public ArrayList<TransactionCredential> getRequestedCredentials() {
        return requestedCredentials;
    }

    public boolean isAllowExecution() {
        return allowExecution;
    }
}
