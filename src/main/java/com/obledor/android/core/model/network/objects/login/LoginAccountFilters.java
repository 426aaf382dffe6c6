/*
 * Gives the filter list its own JSON object, so the expected shape is an object whose "Items" key
 * holds an array of LoginAccountFilter entries.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginAccountFilters implements Serializable {

    /**
     * Has no initializer, so the list is null when "Items" is absent or when the constructor
     * receives null.
     */
    @SerializedName("Items")
    private List<LoginAccountFilter> loginAccountFilterList;

    public LoginAccountFilters(List<LoginAccountFilter> loginAccountFilterList) {
        this.loginAccountFilterList = loginAccountFilterList;
    }

    public List<LoginAccountFilter> getLoginAccountFilterList() {
        return loginAccountFilterList;
    }

    public void setLoginAccountFilterList(List<LoginAccountFilter> loginAccountFilterList) {
        this.loginAccountFilterList = loginAccountFilterList;
    }

    @Override
    public String toString() {
        return "LoginAccountFilters{" +
                "loginAccountFilterList=" + loginAccountFilterList +
                '}';
    }
}
