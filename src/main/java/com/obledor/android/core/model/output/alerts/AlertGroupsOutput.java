/*
 * Builds a BaseOutput from an alert-groups response. Error, status, headers and the result's
 * extended properties go to the superclass, and the result's group list is kept for getAlertGroups
 * and toString.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.output.BaseOutput;

import app.network.api.ListAppender;

import java.util.List;

public class AlertGroupsOutput extends BaseOutput{

    private List<AlertNotificationGroup> alertGroups;

    public AlertGroupsOutput(ResponseAlertGroups response) {
        // A response with a null result fails here with NullPointerException, because the result
        // is dereferenced for the superclass call before the list is read.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.alertGroups = response.getResult().getAlertGroups();
    }

    public List<AlertNotificationGroup> getAlertGroups() {
        return alertGroups;
    }

    public void setAlertGroups(List<AlertNotificationGroup> alertGroups) {
        this.alertGroups = alertGroups;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("AlertGroupsOutput{alertGroups="), alertGroups, '}');
    }
}
