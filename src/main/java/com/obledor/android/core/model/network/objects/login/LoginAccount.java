/*
 * Represents one account returned at login, with its number, two flags and a nested
 * LoginAccountFilters block of per-operation permissions. LoginAccounts holds a list of these
 * under "Accounts"; the fields map to JSON through Gson annotations, and the class is
 * Java-serializable.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginAccount implements Serializable
{
    /**
     * Fixes the serialization version; deserializing a stored instance fails with
     * InvalidClassException if this value differs from the one it was written with, so changing it
     * breaks previously serialized data.
     */
    private static final long serialVersionUID = -1511569804697723018L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("IsIncluded")
    private Boolean isIncluded;

    @SerializedName("IsMain")
    private Boolean isMain;

    /**
     * The nested object must also be Serializable, which LoginAccountFilters is, or serializing a
     * LoginAccount that holds one throws NotSerializableException.
     */
    @SerializedName("AccountFilters")
    private LoginAccountFilters accountFilters;


    public LoginAccount(String accountNumber, Boolean isIncluded, Boolean isMain, LoginAccountFilters accountFilters) {
        this.accountNumber = accountNumber;
        this.isIncluded = isIncluded;
        this.isMain = isMain;
        this.accountFilters = accountFilters;
    }

    public LoginAccountFilters getAccountFilters() {
        return accountFilters;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getIncluded() {
        return isIncluded;
    }

    public Boolean getMain() {
        return isMain;
    }

    public void setAccountFilters(LoginAccountFilters accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIncluded(Boolean included) {
        isIncluded = included;
    }

    public void setMain(Boolean main) {
        isMain = main;
    }

    @Override
    public String toString() {
        return "LoginAccount{" +
                "accountNumber='" + accountNumber + '\'' +
                ", isIncluded=" + isIncluded +
                ", isMain=" + isMain +
                ", accountFilters=" + accountFilters +
                '}';
    }
}
