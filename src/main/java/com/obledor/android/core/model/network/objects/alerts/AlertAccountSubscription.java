/*
 * Holds one account's alert settings: source, customer, account and contract identifiers, an
 * active flag, a language and the notification subscriptions nested under the "Subscriptions" key.
 * The constructor and setters store each argument as given, with no checks or copies. The getters
 * return those same references, so the list is shared with whoever supplied it. Each nested
 * AlertNotificationSubscription carries its own channels, operator and frequency.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable model of one account's alert subscription; field names map to JSON keys through the
 * SerializedName annotation, so renaming a Java field is harmless but changing an annotation value
 * changes the wire format.
 */
public class AlertAccountSubscription implements Serializable {

    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    @SerializedName("DateSubscription")
    private String dateSubscription;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("Language")
    private String language;
    /**
     * The stored list is part of a Serializable object, so the concrete list instance must itself
     * be serializable for Java serialization of this object to succeed.
     */
    @SerializedName("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    /**
     * Assigns every field directly with no validation, so any argument, including the list, may be
     * null.
     */
    public AlertAccountSubscription(Integer sourceId,
                                    String customerNumber,
                                    String accountNumber,
                                    String contractId,
                                    String dateSubscription,
                                    Boolean isActive,
                                    String language,
                                    List<AlertNotificationSubscription> subscriptions) {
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
     * Returns the wrapper, which is null if never set; unboxing it in a condition would then throw
     * NullPointerException.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this object.
     */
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

    @Override
    public String toString() {
        // Only String fields are wrapped in single quotes, so a null customer number prints as
        // customerNumber='null' while a null sourceId prints as sourceId=null. The list prints
        // through its own toString, which calls each element's toString.
        return "AlertAccountSubscription{" +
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
