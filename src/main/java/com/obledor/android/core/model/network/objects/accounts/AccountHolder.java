/*
 * Gson-bound holder of an account holder's id and name, mapped from the JSON keys HolderId and
 * Name; both stay plain strings with no validation, and the setters replace them in place.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountHolder implements Serializable {

    /**
     * Fixed version id for Java serialization; it equals AccountIban's value, which does not
     * matter because the id is only compared against the same class.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("HolderId")
    private String holderId;

    @SerializedName("Name")
    private String name;

    public AccountHolder(String holderId, String name) {
        this.holderId = holderId;
        this.name = name;
    }

    public String getHolderId() {
        return holderId;
    }

    public String getName() {
        return name;
    }

    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccountHolder{" +
                "holderId='" + holderId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
