/*
 * Maps two strings from JSON through Gson, under keys identical to their field names. There is no
 * toString, so printing an instance shows only the default Object form.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionObject implements Serializable {

    /**
     * Package-private, so classes in the same package can read and write these fields without the
     * accessors.
     */
    @SerializedName(value = "subscriptionData")
    String subscriptionData;
    @SerializedName(value = "subscriptionIdentifier")
    String subscriptionIdentifier;

    public SubscriptionObject(String subscriptionData, String subscriptionIdentifier) {
        this.subscriptionData = subscriptionData;
        this.subscriptionIdentifier = subscriptionIdentifier;
    }

    public String getSubscriptionData() {
        return subscriptionData;
    }

    public String getSubscriptionIdentifier() {
        return subscriptionIdentifier;
    }

    public void setSubscriptionData(String subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    public void setSubscriptionIdentifier(String subscriptionIdentifier) {
        this.subscriptionIdentifier = subscriptionIdentifier;
    }
}
