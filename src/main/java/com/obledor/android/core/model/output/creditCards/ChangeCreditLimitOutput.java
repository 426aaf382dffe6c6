/*
 * Hands the error, status and headers of a ResponseObject to BaseOutput, passing null for extended
 * properties, so only the envelope of the response remains.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Error, status and headers of the service response.
 */
public class ChangeCreditLimitOutput extends BaseOutput {

    public ChangeCreditLimitOutput(ResponseObject response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
    }
}
