/*
 * Models the JSON reply of a customer products request for Gson. The envelope fields come from
 * ResponseObject, and the "Result" object maps to a nested result that holds the list of
 * CustomerProduct entries. Callers reach the products through getResult() and then
 * getListCustomerProducts(). Either step may yield null when the value was absent or when null was
 * passed in.
 */
package com.obledor.android.core.model.network.response.customerProducts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerProducts extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;
    /**
     * Gson binds the JSON key "Result" here, so renaming the Java field does not change which key
     * is read.
     */
    @SerializedName("Result")
    private ResponseCustomerProductsResult result;

    public ResponseCustomerProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo,
                                    String status, ResponseCustomerProductsResult result) {
        // Uses the five-argument ResponseObject constructor, which takes no progress, request id
        // or reference.
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }


    public ResponseCustomerProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, so inherited envelope values are left out of this string.
        return "ResponseCustomerProducts{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * ResponseCustomerProducts. Code outside must build it as outer.new
     * ResponseCustomerProductsResult(...).
     */
    public class ResponseCustomerProductsResult extends ResponseResultObject {

        private static final long serialVersionUID = 2781259414627051038L;
        /**
         * Maps the JSON key "CustomerProducts". The declared type is ArrayList rather than List,
         * so the constructor and setter accept only that implementation.
         */
        @SerializedName("CustomerProducts")
        private ArrayList<CustomerProduct> listCustomerProducts;

        public ResponseCustomerProductsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CustomerProduct> listCustomerProducts) {
            super(extendedProperties);
            this.listCustomerProducts = listCustomerProducts;
        }

        /**
         * Returns the stored list itself, so any changes the caller makes show up in this object.
         */
        public ArrayList<CustomerProduct> getListCustomerProducts() {
            return listCustomerProducts;
        }

        public void setListCustomerProducts(ArrayList<CustomerProduct> listCustomerProducts) {
            this.listCustomerProducts = listCustomerProducts;
        }

        @Override
        public String toString() {
            return "ResponseCustomerProductsResult{" +
                    "listCustomerProducts=" + listCustomerProducts +
                    '}';
        }
    }
}
