/*
 * Bundles the values for inserting a favourite: an operation identifier, two nullable Boolean
 * flags, a display name and a destination string. The operation type, extended properties and
 * optional custom fields go to BaseInput. Both constructors set the same five fields and differ
 * only in whether a custom field map reaches the superclass. Nothing is validated, so null or
 * empty strings are stored as given.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InsertFavouriteInput extends BaseInput {
    private String operationId;
    /**
     * The accessors for this field are getNumberAccount and setNumberAccount, so bean-style tools
     * see a property named numberAccount while field-based tools see isNumberAccount. The same
     * split applies to isOwnAccount with getOwnAccount and setOwnAccount.
     */
    private Boolean isNumberAccount;
    private Boolean isOwnAccount;
    private String name;
    private String destin;

    public InsertFavouriteInput(Integer operationType, List<ExtendedPropertie> extendedProperties, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(operationType, extendedProperties);
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public InsertFavouriteInput(Integer operationType, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customFields, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(operationType, extendedProperties, customFields);
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public String getDestin() {
        return destin;
    }

    public String getName() {
        return name;
    }

    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    /**
     * Uses the label InsertFavouriteObject rather than the class name, so a log search for
     * InsertFavouriteInput will not find this output. BaseInput values are left out, and a null
     * Boolean prints as null.
     */
    @Override
    public String toString() {
        return "InsertFavouriteObject{" +
                "operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }
}
