/*
 * Pairs a LoggerContext with a string data blob as a crash report body. Unlike the other requests
 * here, it implements Serializable directly instead of extending RequestObject, so it carries no
 * extended-property list.
 */
package com.obledor.android.core.model.network.request.logger;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.logger.LoggerContext;

import app.network.api.StringAppender;

import java.io.Serializable;

public class RequestCrashReport implements Serializable {
    @SerializedName("Context")
    private LoggerContext context;
    @SerializedName("DataBlob")
    private String dataBlob;

    public RequestCrashReport(LoggerContext context, String dataBlob) {
        // The context is stored by reference, and getContext returns that same object, so a change
        // made through either side shows in the other.
        this.context = context;
        this.dataBlob = dataBlob;
    }

    public LoggerContext getContext() {
        return this.context;
    }

    public String getDataBlob() {
        return this.dataBlob;
    }

    public void setContext(LoggerContext context) {
        this.context = context;
    }

    public void setDataBlob(String dataBlob) {
        this.dataBlob = dataBlob;
    }

    @Override
    public String toString() {
        return StringAppender.appendStrings(new StringBuilder("RequestCrashReport{context=").append(this.context).append(", dataBlob='"), this.dataBlob, "'}");
    }
}
