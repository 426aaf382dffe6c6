/*
 * Maps a block of execution details from JSON through Gson: a start value kept as a raw string, an
 * integer execution time, and a list of ExtraInfo entries. It is a plain holder with no logic
 * beyond accessors and toString.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MetaInfoObj implements Serializable {

    private static final long serialVersionUID = -7058404269713133343L;

    /**
     * The JSON keys are capitalised while the Java fields are not. Renaming a field is safe only
     * while its SerializedName value stays the same.
     */
    @SerializedName(value = "ExecutionStart")
    private String executionStart;
    @SerializedName(value = "ExecutionTime")
    private int executionTime;
    @SerializedName(value = "ExtraInfo")
    private List<ExtraInfo> extraInfo;

    /**
     * Stores the list reference it is given, so later changes to that list are seen through
     * getExtraInfo.
     */
    public MetaInfoObj(String executionStart, int executionTime, List<ExtraInfo> extraInfo) {
        this.executionStart = executionStart;
        this.executionTime = executionTime;
        this.extraInfo = extraInfo;
    }

    public String getExecutionStart() {
        return executionStart;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public List<ExtraInfo> getExtraInfo() {
        return extraInfo;
    }

    public void setExecutionStart(String executionStart) {
        this.executionStart = executionStart;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setExtraInfo(List<ExtraInfo> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "MetaInfoObj{" +
                "executionStart='" + executionStart + '\'' +
                ", executionTime=" + executionTime +
                ", extraInfo=" + extraInfo +
                '}';
    }
}
