/*
 * Represents the outcome of executing an authorization: a success flag, a message and a list of
 * generic items read from the result of a ResponseExecuteAuthorization, on top of what
 * BaseTransactionOutput stores. A second constructor accepts a plain ResponseObject and sets only
 * the inherited state.
 */
package com.obledor.android.core.model.output.pendingOperations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

/**
 * Gson's SerializedName annotations below bind the fields to the JSON keys Success, Message and
 * Items when this object is serialized or parsed with Gson.
 */
public class ExecuteAuthorizationOutput extends BaseTransactionOutput {

    //region Properties
    @SerializedName("Success")
    private Boolean success;
    @SerializedName("Message")
    private String message;
    @SerializedName("Items")
    private List<GenericItem> items;
    //endregion

    //region Constructor
    public ExecuteAuthorizationOutput(ResponseExecuteAuthorization response) {
        super(response);
        // The extended properties are set after super(response), so the result's values replace
        // whatever the parent constructor may have stored.
        setExtendedProperties(response.getResult().getExtendedProperties());
        // The result is read four times with no check, so a null result throws a
        // NullPointerException.
        this.success = response.getResult().getSuccess();
        this.message = response.getResult().getMessage();
        this.items = response.getResult().getItems();
    }

    /**
     * This path leaves success, message and items null, so callers must allow for null from all
     * three getters.
     */
    public ExecuteAuthorizationOutput(ResponseObject response) {
        super(response);
    }
    //endregion

    //region Getters
    public List<GenericItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
    //endregion

    //region Setters
    public void setItems(List<GenericItem> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
    //endregion
}
