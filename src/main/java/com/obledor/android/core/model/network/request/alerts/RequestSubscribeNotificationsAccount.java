/*
 * Gathers, as Gson-mapped fields, a source id, customer, account and contract identifiers, a
 * subscription date, an active flag, a language and a list of AlertNotificationSubscription
 * entries, beside the extended properties given to RequestObject. Its one constructor sets every
 * field, and the setters replace single values afterwards.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestSubscribeNotificationsAccount extends RequestObject {

    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    /**
     * Kept as a String, so this class imposes no date format; the text passed in is what gets
     * serialized.
     */
    @SerializedName("DateSubscription")
    private String dateSubscription;
    /**
     * It is boxed, so it may be null when the caller passes null.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    /**
     * Also free text; nothing here checks it against a known language code.
     */
    @SerializedName("Language")
    private String language;
    /**
     * Gson writes this as a JSON array under "Subscriptions".
     */
    @SerializedName("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    /**
     * Arguments are stored as given; the subscriptions list is kept by reference, so edits the
     * caller makes to it before serialization show up in the body.
     */
    public RequestSubscribeNotificationsAccount(List<ExtendedPropertie> extendedProperties, Integer sourceId, String customerNumber, String accountNumber, String contractId, String dateSubscription, Boolean isActive, String language, List<AlertNotificationSubscription> subscriptions) {
        super(extendedProperties);
        this.sourceId = sourceId;
        this.customerNumber = customerNumber;
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.dateSubscription = dateSubscription;
        this.isActive = isActive;
        this.language = language;
        this.subscriptions = subscriptions;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The getter and setter for isActive drop the "is", as in the alert-subscriptions request.
     */
    public Boolean getActive() {
        return isActive;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDateSubscription() {
        return dateSubscription;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public List<AlertNotificationSubscription> getSubscriptions() {
        return subscriptions;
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

    public void setDateSubscription(String dateSubscription) {
        this.dateSubscription = dateSubscription;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubscriptions(List<AlertNotificationSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Prints every own field; the subscriptions list prints through the list's toString, which
     * calls each element's toString.
     */
    @Override
    public String toString() {
        return "RequestSubscribeNotificationsAccount{" +
                "sourceId=" + sourceId +
                ", customerNumber='" + customerNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", dateSubscription='" + dateSubscription + '\'' +
                ", isActive=" + isActive +
                ", language='" + language + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}
