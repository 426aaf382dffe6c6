/*
 * Top-level login account data: the list of LoginAccount entries under "Accounts" and an
 * "AllowNewAccounts" flag, with getters and setters that add no checks.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginAccounts implements Serializable
{
    /**
     * Fixes the serialization version so stored instances keep loading after compatible field
     * changes; changing the number makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -1511569804697723018L;

    @SerializedName("Accounts")
    private List<LoginAccount> accounts = new ArrayList<LoginAccount>();

    @SerializedName("AllowNewAccounts")
    private Boolean allowNewAccounts;

    /**
     * The accounts argument overwrites the empty-list initializer, so passing null leaves accounts
     * null.
     */
    public LoginAccounts(List<LoginAccount> accounts, Boolean allowNewAccounts) {
        this.accounts = accounts;
        this.allowNewAccounts = allowNewAccounts;
    }

    public List<LoginAccount> getAccounts() {
        return accounts;
    }

    public Boolean getAllowNewAccounts() {
        return allowNewAccounts;
    }

    public void setAccounts(List<LoginAccount> accounts) {
        this.accounts = accounts;
    }

    public void setAllowNewAccounts(Boolean allowNewAccounts) {
        this.allowNewAccounts = allowNewAccounts;
    }

    @Override
    public String toString() {
        return "LoginAccounts{" +
                "accounts=" + accounts +
                ", allowNewAccounts=" + allowNewAccounts +
                '}';
    }
}
