/*
 * Wraps an active-notifications response as a BaseOutput. The constructor passes the response's
 * error, status, headers and the result's extended properties to the superclass, then keeps the
 * result's notification list. The list can be read or replaced later, and toString renders it for
 * logging.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.output.BaseOutput;

import app.network.api.ListAppender;

import java.util.List;

public class ActiveNotificationsOutput extends BaseOutput {

    private List<AlertNotification> alertNotifications;

    public ActiveNotificationsOutput(ResponseActiveNotifications responseActiveNotifications) {
        // getResult() is dereferenced here and again on the next line, so a response with a null
        // result throws NullPointerException before the list field is set.
        super(responseActiveNotifications.getError(), responseActiveNotifications.getStatus(), responseActiveNotifications.getResult().getExtendedProperties(), responseActiveNotifications.getHeaders());
        this.alertNotifications = responseActiveNotifications.getResult().getAlertNotifications();
    }

    public List<AlertNotification> getAlertNotifications() {
        return alertNotifications;
    }

    public void setAlertNotifications(List<AlertNotification> alertNotifications) {
        this.alertNotifications = alertNotifications;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("ActiveNotificationsOutput{alertNotifications="), alertNotifications, '}');
    }
}
