/*
 * Wraps a ResponseObject's envelope, meaning its error, status and headers, in BaseOutput with
 * null extended properties; a null response throws NullPointerException.
 */
package com.obledor.android.core.model.output.openBanking.details;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Error, status and headers of the service response.
 */
public class GetConsentAccountTransactionsOutput extends BaseOutput {

    public GetConsentAccountTransactionsOutput(ResponseObject response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
    }
}
