/*
 * Turns an alert-channels response into a BaseOutput. Error, status, headers and the result's
 * extended properties go to the superclass, and the channel list returned by getAlertChanel is
 * kept for the getter and toString.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.output.BaseOutput;

import app.network.api.ListAppender;

import java.util.List;

public class AlertChannelsOutput extends BaseOutput{

    private List<AlertChannel> alertChannels;

    public AlertChannelsOutput(ResponseAlertChannels response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.alertChannels = response.getResult().getAlertChanel();
    }

    public List<AlertChannel> getAlertChannels() {
        return alertChannels;
    }

    public void setAlertChannels(List<AlertChannel> alertChannels) {
        this.alertChannels = alertChannels;
    }

    @Override
    public String toString() {
        // Hands a builder holding the class prefix, the channel list and the closing brace to
        // ListAppender.appendList, and returns its result.
        return ListAppender.appendList(new StringBuilder("AlertChannelsOutput{alertChannels="), alertChannels, '}');
    }
}
