/*
 * Batches many LogRequestIn entries under the JSON key Logs, next to the extended-property list
 * handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.logger;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.ListAppender;

import java.util.ArrayList;
import java.util.List;

public class RequestLogMultipleRequests extends RequestObject {
    @SerializedName("Logs")
    private List<LogRequestIn> logs = new ArrayList<>();

    public RequestLogMultipleRequests(List<ExtendedPropertie> extendedProperties, List<LogRequestIn> logs) {
        super(extendedProperties);
        // The caller's list replaces the field's initial empty ArrayList and is kept by reference,
        // not copied. Entries added to it later are sent too, and a null argument leaves logs
        // null.
        this.logs = logs;
    }

    public List<LogRequestIn> getLogs() {
        return this.logs;
    }

    public void setLogs(List<LogRequestIn> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return ListAppender.appendList(new StringBuilder("RequestLogMultipleRequests{logs="), this.logs, '}');
    }
}
