/*
 * Builds a request that subscribes an account and client to alerts, carrying a list of
 * Subscriptions entries next to the two ids and the extended properties handed to RequestObject.
 * The list is typed ArrayList in the constructor, the field and the accessors, so callers must
 * supply that class rather than any List.
 */
package com.obledor.android.core.model.network.request.notifications;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.notifications.Subscriptions;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.ArrayList;
import java.util.List;

public class RequestSubscribeAccountAlerts extends RequestObject {

    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("ClientID")
    private String clientID;

    /**
     * The list passed in is stored as the same reference, so later changes the caller makes to it
     * show up in this request and in its JSON.
     */
    @SerializedName("Subscriptions")
    private ArrayList<Subscriptions> subscriptions;

    public RequestSubscribeAccountAlerts(List<ExtendedPropertie> extendedProperties,
                                         String accountID,
                                         String clientID,
                                         ArrayList<Subscriptions> subscriptions) {
        super(extendedProperties);
        this.accountID = accountID;
        this.clientID = clientID;
        this.subscriptions = subscriptions;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getClientID() {
        return clientID;
    }

    public ArrayList<Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setSubscriptions(ArrayList<Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public String toString() {
        // The list part uses ArrayList.toString, which prints each element's toString inside
        // brackets, or null when the list is unset.
        return "RequestSubscribeAccountAlerts{" +
                "accountID='" + accountID + '\'' +
                ", clientID='" + clientID + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}
