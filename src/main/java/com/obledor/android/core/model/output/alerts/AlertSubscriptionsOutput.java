/*
 * Converts a ResponseAlertSubscriptions into an output object: error, status and headers go to
 * BaseOutput, and the subscriptions and extended properties are pulled out of the optional result.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * The alerts a customer is subscribed to.
 */
public class AlertSubscriptionsOutput extends BaseOutput {

    private AlertAccountSubscription alertSubscriptions;

    public AlertSubscriptionsOutput(ResponseAlertSubscriptions response) {
        // Both this line and the next guard against a missing result, so with no "Result" the
        // extended properties and subscriptions become null instead of throwing.
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        this.alertSubscriptions = response.getResult() != null ? response.getResult().getAlertSubscriptions() : null;
    }

    public AlertAccountSubscription getAlertSubscriptions() {
        return alertSubscriptions;
    }

    public void setAlertSubscriptions(AlertAccountSubscription alertSubscriptions) {
        this.alertSubscriptions = alertSubscriptions;
    }
}
