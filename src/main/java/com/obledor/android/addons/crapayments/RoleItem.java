/*
 * Gson model that pairs a role id string with a boxed CanAccess flag, which is null when the JSON
 * lacks that key. FeeCollection, FeeItem and ItemFileAndPay each hold lists of it.
 */
package com.obledor.android.addons.crapayments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoleItem implements Serializable {

    @SerializedName("CanAccess")
    private Boolean canAccess;

    @SerializedName("RoleId")
    private String roleId;

    public Boolean getCanAccess() {
        return canAccess;
    }

    public void setCanAccess(Boolean canAccess) {
        this.canAccess = canAccess;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

}
