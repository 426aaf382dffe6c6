/*
 * Carries the Gson-mapped account number, contract id, active flag, source id and, optionally, a
 * customer number, plus the extended properties passed to RequestObject. Unlike the two
 * source-type requests, the source id here is taken as a raw Integer, so no AlertSourceType is
 * consulted.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAlertSubscriptions extends RequestObject {

    /**
     * The strings given to SerializedName start with a capital letter and differ from the field
     * names; renaming a field leaves them unchanged.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    /**
     * It is a boxed Boolean, so a null passed in stays null; its accessors are named getActive and
     * setActive, without the "is".
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    /**
     * "SourceId" has a capital S, unlike the "sourceId" key of the two source-type requests.
     */
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("CustomerNumber")
    private String customerNumber;


    /**
     * This constructor leaves customerNumber null; use the six-argument constructor or
     * setCustomerNumber when the body needs it.
     */
    public RequestAlertSubscriptions(List<ExtendedPropertie> requestExtendedProperties, String accountNumber, String contractId, Boolean isActive, Integer sourceId) {
        super(requestExtendedProperties);
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        this.sourceId = sourceId;
    }

    /**
     * Does the same as the five-argument constructor and also sets customerNumber.
     */
    public RequestAlertSubscriptions(List<ExtendedPropertie> requestExtendedProperties, String accountNumber, String contractId, Boolean isActive, Integer sourceId, String customerNumber) {
        super(requestExtendedProperties);
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        this.sourceId = sourceId;
        this.customerNumber = customerNumber;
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

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Integer getSourceId() {
        return sourceId;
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

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Lists all five own fields; it does not call super.toString, so the extended properties held
     * by RequestObject are not printed.
     */
    @Override
    public String toString() {
        return "RequestAlertSubscriptions{" +
                "accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isActive=" + isActive +
                ", sourceId=" + sourceId +
                ", customerNumber=" + customerNumber +
                '}';
    }
}
