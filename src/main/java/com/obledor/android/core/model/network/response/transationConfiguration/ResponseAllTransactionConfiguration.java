/*
 * Holds the reply that lists all transaction configurations. The shared envelope goes to
 * ResponseObject through the super call. Gson maps the JSON "Result" object to the inner Result,
 * and that object's "Items" array to TransactionConfigurationItem objects. Callers reach the items
 * with getResult().getItems(), and no step checks for null.
 */
package com.obledor.android.core.model.network.response.transationConfiguration;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseAllTransactionConfiguration extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private Result result;

    /**
     * Passes the five envelope arguments to ResponseObject in the same order and stores result as
     * given, so a null argument is kept as null.
     */
    public ResponseAllTransactionConfiguration(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String TokenId, Result result) {
        super(error, messages, success, metaInfo, TokenId);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAllTransactionConfiguration{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * response and must be created as outer.new Result(...).
     */
    public class Result extends ResponseResultObject {
        @SerializedName("Items")
        private List<TransactionConfigurationItem> items = new ArrayList<>();

        public Result(List<ExtendedPropertie> extendedProperties, List<TransactionConfigurationItem> items) {
            super(extendedProperties);
            this.items = items;
        }

        public List<TransactionConfigurationItem> getItems() {
            return items;
        }

        public void setItems(List<TransactionConfigurationItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "items=" + items +
                    '}';
        }
    }
}
