/*
 * Reduces a ResponseObject to its error, status and headers, stored through BaseOutput with null
 * extended properties; nothing else from the response is read.
 */
package com.obledor.android.core.model.output.changeAccessCode;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Error, status and headers of the service response.
 */
public class ChangeAccessCodeOutput extends BaseOutput {

    public ChangeAccessCodeOutput(ResponseObject response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
    }
}
