/*
 * Models the reply to processing the cart. The inner result maps the "Item" array to a list of
 * CartProcessItem, and the outer class wraps it in the shared ResponseObject envelope. Callers get
 * the processed entries through getResult().getItem().
 */
package com.obledor.android.core.model.network.response.cart;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCartProcess extends ResponseObject {

    @SerializedName("Result")
    private ResponseCartProcessResult result;

    public ResponseCartProcess(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta_info, String message, ResponseCartProcessResult result) {
        super(error, messages, success, meta_info, message);
        this.result = result;
    }

    public ResponseCartProcessResult getResult() {
        return result;
    }

    public void setResult(ResponseCartProcessResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartProcess{" +
                "result=" + result +
                '}';
    }

    public class ResponseCartProcessResult extends ResponseResultObject {

        /**
         * The field name keeps the capital letter of the "Item" key. Even though the name is
         * singular, the key holds an array.
         */
        @SerializedName("Item")
        private List<CartProcessItem> Item = new ArrayList<>();

        /**
         * The lower-case parameter replaces the initial empty list, so passing null leaves the
         * field null.
         */
        public ResponseCartProcessResult(List<ExtendedPropertie> extendedProperties, List<CartProcessItem> item) {
            super(extendedProperties);
            this.Item = item;
        }

        /**
         * Returns the stored list directly, so changes a caller makes to it show up in this
         * result.
         */
        public List<CartProcessItem> getItem() {
            return Item;
        }

        public void setItem(List<CartProcessItem> item) {
            this.Item = item;
        }

        @Override
        public String toString() {
            return "ResponseCartProcessResult{" +
                    "Item=" + Item +
                    '}';
        }
    }
}
