/*
 * Maps a process status from JSON through Gson: a numeric status and a process identifier string.
 * Status is boxed, so a missing "Status" key leaves it null, and unboxing that null into an int
 * would throw.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressObj implements Serializable {

    private static final long serialVersionUID = -2312601358556299641L;

    /**
     * JSON keys are "Status" and "ProcessId". These must stay unchanged even if the Java fields
     * are renamed.
     */
    @SerializedName(value = "Status")
    private Integer status;
    @SerializedName(value = "ProcessId")
    private String processId;

    public ProgressObj(Integer status, String processId) {
        this.status = status;
        this.processId = processId;
    }

    public String getProcessId() {
        return processId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ProgressObj{" +
                "status=" + status +
                ", processId='" + processId + '\'' +
                '}';
    }
}
