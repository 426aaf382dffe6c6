/*
 * Keeps only the envelope of a ResponseObject: error, status and headers go to BaseOutput,
 * extended properties are null, and a null response throws NullPointerException.
 */
package com.obledor.android.core.model.output.cart;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Error, status and headers of the service response.
 */
public class CartTransactionDetailsOutput extends BaseOutput {

    public CartTransactionDetailsOutput(ResponseObject response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
    }
}
