/*
 * Common body shared by every typed response. Gson fills the annotated envelope fields and
 * subclasses add their own payload; the HTTP headers are attached afterwards through setHeaders or
 * the nine-argument constructor. The four constructors chain from the fewest arguments upward,
 * each delegating first and then adding its own fields, so any field the chosen constructor does
 * not cover stays null. Only status and headers can change after construction.
 */
package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Envelope of every service response: "Status" is "Ok" on success, otherwise "Error" says why.
 * Subclasses add the payload, mostly under "Result". The headers come from the HTTP response and
 * are not part of the JSON.
 */
public class ResponseObject implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 8253214907213316921L;

    @SerializedName(value = "Error")
    private ErrorObj error;
    @SerializedName(value = "Messages")
    private List<ApiMessages> messages;
    @SerializedName(value = "MetaInfo")
    private MetaInfoObj metaInfo;
    @SerializedName(value = "Status")
    private String status;
    /**
     * OperationId and Version can only be set by Gson or by the eight- and nine-argument
     * constructors; Progress needs at least the six-argument one.
     */
    @SerializedName(value = "OperationId")
    private String operationId;
    @SerializedName(value = "Progress")
    private ProgressObj progress;
    @SerializedName(value = "RefreshAccounts")
    private Boolean refreshAccounts;
    @SerializedName(value = "Version")
    private String version;
    /**
     * Transient, so both Gson and Java serialization skip it. It stays null after parsing or
     * deserialization until setHeaders is called, and maps each header name to all of its values.
     */
    private transient HashMap<String, List<String>> headers;

    /**
     * Base constructor used by most subclasses; here refreshAccounts comes before metaInfo, the
     * reverse of the eight-argument form.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status) {
        this.error = error;
        this.messages = messages;
        this.refreshAccounts = refreshAccounts;
        this.metaInfo = metaInfo;
        this.status = status;
    }

    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ProgressObj progress) {
        this(error, messages, refreshAccounts, metaInfo, status);
        this.progress = progress;
    }

    /**
     * Uses a different parameter order (metaInfo, status, operationId, progress, refreshAccounts,
     * version) and reorders the values when delegating. Because status, operationId and version
     * are all Strings, a swapped argument still compiles.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String operationId, ProgressObj progress, Boolean refreshAccounts, String version) {
        this(error, messages, refreshAccounts, metaInfo, status, progress);
        this.operationId = operationId;
        this.version = version;
    }

    /**
     * The only constructor that sets headers; it first builds everything else through the
     * eight-argument form.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String status, String operationId, ProgressObj progress, Boolean refreshAccounts, String version, HashMap<String, List<String>> headers) {
        this(error, messages, metaInfo, status, operationId, progress, refreshAccounts, version);
        this.headers = headers;
    }

    public ErrorObj getError() {
        return error;
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public MetaInfoObj getMetaInfo() {
        return metaInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getOperationId() {
        return operationId;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    /**
     * True when the server asks the app to reload the accounts; null when the field is absent.
     */
    public Boolean getRefreshAccounts() {
        return refreshAccounts;
    }

    public String getVersion() {
        return version;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Lets code overwrite the status after parsing; every other envelope field stays as received.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Leaves out headers, so the text stays short however many headers were attached.
        return "ResponseObject{" +
                "error=" + error +
                ", messages=" + messages +
                ", metaInfo=" + metaInfo +
                ", status='" + status + '\'' +
                ", operationId='" + operationId + '\'' +
                ", progress=" + progress +
                ", refreshAccounts=" + refreshAccounts +
                ", version='" + version + '\'' +
                '}';
    }
}
