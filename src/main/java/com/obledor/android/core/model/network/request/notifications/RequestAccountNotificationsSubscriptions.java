/*
 * Identifies an account and a client for a notification-subscriptions request, adding these two
 * ids to the extended properties kept by RequestObject.
 */
package com.obledor.android.core.model.network.request.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestAccountNotificationsSubscriptions extends RequestObject {

    /**
     * These JSON keys are capitalized (AccountID, ClientID), unlike the camelCase keys of the
     * message requests. Renaming the field alone leaves the wire name unchanged, while editing the
     * annotation changes it.
     */
    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("ClientID")
    private String clientID;

    public RequestAccountNotificationsSubscriptions(List<ExtendedPropertie> extendedProperties,
                                                    String accountID,
                                                    String clientID) {
        super(extendedProperties);
        this.accountID = accountID;
        this.clientID = clientID;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    @Override
    public String toString() {
        // A null id prints as 'null' in quotes.
        return "RequestAccountNotificationsSubscriptions{" +
                "accountID='" + accountID + '\'' +
                ", clientID='" + clientID + '\'' +
                '}';
    }
}
