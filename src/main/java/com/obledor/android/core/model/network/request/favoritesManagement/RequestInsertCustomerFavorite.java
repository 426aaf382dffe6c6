/*
 * Request body for adding a favorite for a customer. The constructor fills every field at once,
 * passing the inherited extended-property list to the parent. Gson writes each field under the key
 * in its annotation, which here matches the field name in camel case. The two flags are boxed
 * Booleans, so each can be true, false or null, and toString shows all six own fields but not the
 * inherited list.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestInsertCustomerFavorite extends RequestObject {

    private static final long serialVersionUID = -5375320411188111532L;
    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("operationId")
    private String operationId;
    /**
     * Boxed, so an unset flag stays null instead of defaulting to false. Gson reads the field
     * itself by reflection, so the getter name getIsNumberAccount has no effect on the key.
     */
    @SerializedName("isNumberAccount")
    private Boolean isNumberAccount;
    @SerializedName("isOwnAccount")
    private Boolean isOwnAccount;
    @SerializedName("name")
    private String name;
    @SerializedName("destin")
    private String destin;

    /**
     * Four of the arguments are Strings (customerNumber, operationId, name and destin), so
     * swapping two of them still compiles and silently sends the values under the wrong keys.
     */
    public RequestInsertCustomerFavorite(List<ExtendedPropertie> extendedProperties, String customerNumber, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDestin() {
        return destin;
    }

    public Boolean getIsNumberAccount() {
        return isNumberAccount;
    }

    public Boolean getIsOwnAccount() {
        return isOwnAccount;
    }

    public String getName() {
        return name;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setIsNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public void setIsOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "RequestInsertCustomerFavorite{" +
                "customerNumber='" + customerNumber + '\'' +
                ", operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }
}
