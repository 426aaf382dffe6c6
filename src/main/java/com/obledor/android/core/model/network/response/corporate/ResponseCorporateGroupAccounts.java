/*
 * Describes one corporate account group as a reply. The envelope goes to the ResponseObject
 * constructor variant with version, progress, group and signature. The JSON "Result" object maps
 * to ResponseCorporateGroupAccountsResult, which carries the group's "IdGroup", "Name" and "Order"
 * values plus "LstAccounts", its accounts as CustomerProduct entries. Every field is stored and
 * returned as given, with no checks, copies or defaults beyond the empty initial list.
 */
package com.obledor.android.core.model.network.response.corporate;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCorporateGroupAccounts extends ResponseObject {

    @SerializedName("Result")
    private ResponseCorporateGroupAccountsResult result;

    public ResponseCorporateGroupAccounts(ErrorObj errors, List<ApiMessages> messagesInfo, MetaInfoObj metaInfo, String timestamp, String version, ProgressObj progress, Boolean group, String signature, ResponseCorporateGroupAccountsResult result) {
        super(errors, messagesInfo, metaInfo, timestamp, version, progress, group, signature);
        this.result = result;
    }

    public ResponseCorporateGroupAccountsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateGroupAccountsResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing ResponseCorporateGroupAccounts.
     * Its constructor takes the account list first, before id, name and order, which differs from
     * the field declaration order.
     */
    public class ResponseCorporateGroupAccountsResult extends ResponseResultObject {


        @SerializedName("IdGroup")
        private Integer idGroup;


        /**
         * Starts as an empty list, but the constructor assigns its argument over it, so passing
         * null leaves this field null and getLstAccounts() returns null.
         */
        @SerializedName("LstAccounts")
        private ArrayList<CustomerProduct> lstAccounts = new ArrayList<>();
        @SerializedName("Name")
        private String name;

        /**
         * Boxed like idGroup, so both can be null when the constructor receives null. Nothing in
         * this class compares or sorts by it.
         */
        @SerializedName("Order")
        private Integer order;

        public ResponseCorporateGroupAccountsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CustomerProduct> lstAccounts, Integer idGroup, String name, Integer order) {
            super(extendedProperties);
            this.lstAccounts = lstAccounts;
            this.idGroup = idGroup;
            this.name = name;
            this.order = order;
        }

        public Integer getIdGroup() {
            return idGroup;
        }

        public ArrayList<CustomerProduct> getLstAccounts() {
            return lstAccounts;
        }

        public String getName() {
            return name;
        }

        public Integer getOrder() {
            return order;
        }

        public void setIdGroup(Integer idGroup) {
            this.idGroup = idGroup;
        }

        public void setLstAccounts(ArrayList<CustomerProduct> lstAccounts) {
            this.lstAccounts = lstAccounts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        /**
         * Wraps name in single quotes so its bounds are visible: an empty name prints as '' and a
         * null one as 'null'.
         */
        @Override
        public String toString() {
            return "ResponseCorporateGroupAccountsResult{" +
                    "lstAccounts=" + lstAccounts +
                    ", idGroup=" + idGroup +
                    ", name='" + name + '\'' +
                    ", order=" + order +
                    '}';
        }
    }

    /**
     * Prints only the result; envelope fields from ResponseObject are not included.
     */
    @Override
    public String toString() {
        return "ResponseCorporateGroupAccounts{" +
                "result=" + result +
                '}';
    }
}
