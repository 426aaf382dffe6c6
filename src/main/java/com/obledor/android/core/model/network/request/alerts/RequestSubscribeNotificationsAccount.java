package com.obledor.android.core.model.network.request.alerts;

import bc.c_2;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

/**
 * Request that subscribes one account to a list of alert notifications, together with the
 * customer, contract, language and date of the subscription.
 */
public class RequestSubscribeNotificationsAccount extends RequestObject {

    @c_2("SourceId")
    private Integer sourceId;
    @c_2("CustomerNumber")
    private String customerNumber;
    @c_2("AccountNumber")
    private String accountNumber;
    @c_2("ContractId")
    private String contractId;
    /**
     * The date is kept as a String, so this class neither checks nor converts its format.
     */
    @c_2("DateSubscription")
    private String dateSubscription;
    @c_2("IsActive")
    private Boolean isActive;
    @c_2("Language")
    private String language;
    /**
     * The list passed in is stored as the same reference and is not copied. Later changes to the
     * caller's list show up in this request.
     */
    @c_2("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    /**
     * Every argument is assigned unchanged. None of them, including subscriptions, is checked for
     * null.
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

    /**
     * The reference is replaced, not merged into the existing list.
     */
    public void setSubscriptions(List<AlertNotificationSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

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
