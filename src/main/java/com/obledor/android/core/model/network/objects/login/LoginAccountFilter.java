/*
 * Holds the permissions for one operation id: whether it can be executed and whether it can be
 * authorized. LoginAccountFilters collects these under its "Items" key, and each field stays null
 * when its JSON key is missing.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginAccountFilter implements Serializable {

    @SerializedName("OperationId")
    private Integer operationId;

    @SerializedName("CanExecute")
    private Boolean canExecute;

    @SerializedName("CanAuthorize")
    private Boolean canAuthorize;

    /**
     * Stores the three values as given; a null flag is distinct from false, so callers must check
     * for null before unboxing it in an if or a logical operator.
     */
    public LoginAccountFilter(Integer operationId, Boolean canExecute, Boolean canAuthorize) {
        this.operationId = operationId;
        this.canExecute = canExecute;
        this.canAuthorize = canAuthorize;
    }

    public Boolean getCanAuthorize() {
        return canAuthorize;
    }

    public Boolean getCanExecute() {
        return canExecute;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setCanAuthorize(Boolean canAuthorize) {
        this.canAuthorize = canAuthorize;
    }

    public void setCanExecute(Boolean canExecute) {
        this.canExecute = canExecute;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "LoginAccountFilter{" +
                "operationId=" + operationId +
                ", canExecute=" + canExecute +
                ", canAuthorize=" + canAuthorize +
                '}';
    }
}
