/*
 * Holds an account and contract pair with an active flag and a source. The constructor, getter and
 * setter expose the source as an AlertSourceType, but it is stored as that type's integer id. That
 * integer is what the "SourceId" JSON key carries, so conversion happens at each access rather
 * than at serialization.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.features.constants.AlertSourceType;

import java.io.Serializable;

public class AlertSubscription implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("SourceId")
    private Integer sourceId;

    public AlertSubscription(String accountNumber,
                             String contractId,
                             Boolean isActive,
                             AlertSourceType sourceType) {
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        // Calls getTypeId on the argument, so a null sourceType throws NullPointerException here;
        // setSourceId behaves the same way.
        this.sourceId = sourceType.getTypeId();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getActive() {
        return isActive;
    }

    public String getContractId() {
        return contractId;
    }

    /**
     * Converts the stored integer back through AlertSourceType.getAlertSourceType on every call
     * and returns that type, not the raw id its name suggests.
     */
    public AlertSourceType getSourceId() {
        return AlertSourceType.getAlertSourceType(sourceId);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setSourceId(AlertSourceType sourceType) {
        this.sourceId = sourceType.getTypeId();
    }

    @Override
    public String toString() {
        // Prints the raw integer sourceId rather than the AlertSourceType it maps to.
        return "AlertSubscription{" +
                "accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isActive=" + isActive +
                ", sourceId=" + sourceId +
                '}';
    }
}
