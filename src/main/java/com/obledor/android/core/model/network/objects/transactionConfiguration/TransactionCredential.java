/*
 * Gson-mapped description of one credential setting for a transaction: a numeric access code type,
 * its description text and a flag saying whether it is requested.
 */
package com.obledor.android.core.model.network.objects.transactionConfiguration;

import com.google.gson.annotations.SerializedName;

public class TransactionCredential {

    /**
     * A primitive int, so an absent "AccessCodeType" key leaves 0 rather than null.
     */
    @SerializedName("AccessCodeType")
    private int accessCodeType;
    @SerializedName("AccessCodeTypeDescription")
    private String accessCodeTypeDescription;
    /**
     * A primitive boolean, so a missing key reads as false; its accessors are isRequested() and
     * setRequested, not getIsRequested.
     */
    @SerializedName("IsRequested")
    private boolean isRequested;

    public TransactionCredential(int accessCodeType, String accessCodeTypeDescription, boolean isRequested) {
        this.accessCodeType = accessCodeType;
        this.accessCodeTypeDescription = accessCodeTypeDescription;
        this.isRequested = isRequested;
    }

    public int getAccessCodeType() {
        return accessCodeType;
    }

    public String getAccessCodeTypeDescription() {
        return accessCodeTypeDescription;
    }

    public boolean isRequested() {
        return isRequested;
    }

    public void setAccessCodeType(int accessCodeType) {
        this.accessCodeType = accessCodeType;
    }

    public void setAccessCodeTypeDescription(String accessCodeTypeDescription) {
        this.accessCodeTypeDescription = accessCodeTypeDescription;
    }

    public void setRequested(boolean requested) {
        isRequested = requested;
    }

}
