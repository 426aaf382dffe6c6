/*
 * Turns a ResponseObject into a BaseOutput by handing its error, status and headers to the
 * superclass and null as extended properties; nothing else is kept.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Error, status and headers of the service response.
 */
public class SetCampaignResponseOutput extends BaseOutput {

    public SetCampaignResponseOutput(ResponseObject response) {
        super(response.getError(), response.getStatus(), null, response.getHeaders());
    }
}
