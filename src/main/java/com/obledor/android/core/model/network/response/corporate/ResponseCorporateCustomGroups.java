/*
 * Represents a listing of corporate custom groups. Unlike the consents and content replies, the
 * constructor calls the parent variant that takes version, progress, group and signature and no
 * success flag. The JSON "Result" object maps to ResponseCorporateCustomGroupsResult, where
 * "Collection" holds the groups returned and "TotalRows" holds a separate count that this class
 * never checks against the list size.
 */
package com.obledor.android.core.model.network.response.corporate;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseCorporateCustomGroups extends ResponseObject {

    /**
     * Bound to the "Result" key and null until the constructor or setter supplies a value;
     * toString then prints "null" for it.
     */
    @SerializedName("Result")
    private ResponseCorporateCustomGroupsResult result;

    /**
     * Passes the eight envelope values to the parent in the order they arrive, then keeps the
     * result as given.
     */
    public ResponseCorporateCustomGroups(ErrorObj errors, List<ApiMessages> messagesInfo, MetaInfoObj metaInfo, String timestamp, String version, ProgressObj progress, Boolean group, String signature, ResponseCorporateCustomGroupsResult result) {
        super(errors, messagesInfo, metaInfo, timestamp, version, progress, group, signature);
        this.result = result;
    }

    public ResponseCorporateCustomGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateCustomGroupsResult result) {
        this.result = result;
    }

    public class ResponseCorporateCustomGroupsResult extends ResponseResultObject {

        /**
         * The empty-list initializer is overwritten by whatever the constructor receives, so a
         * null argument still leaves this field null.
         */
        @SerializedName("Collection")
        private ArrayList<CorporateCustomGroup> corporateCustomGroupList = new ArrayList<>();

        /**
         * A boxed Integer, so it can be null when no count is supplied; unboxing it straight into
         * an int would then throw NullPointerException.
         */
        @SerializedName("TotalRows")
        private Integer totalRows;

        public ResponseCorporateCustomGroupsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CorporateCustomGroup> corporateCustomGroupList, Integer totalRows) {
            super(extendedProperties);
            this.corporateCustomGroupList = corporateCustomGroupList;
            this.totalRows = totalRows;
        }

        public ArrayList<CorporateCustomGroup> getCorporateCustomGroupList() {
            return corporateCustomGroupList;
        }

        public Integer getTotalRows() {
            return totalRows;
        }

        public void setCorporateCustomGroupList(ArrayList<CorporateCustomGroup> corporateCustomGroupList) {
            this.corporateCustomGroupList = corporateCustomGroupList;
        }

        public void setTotalRows(Integer totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Prints the list through ArrayList.toString, which calls toString on each
         * CorporateCustomGroup, followed by the count.
         */
        @Override
        public String toString() {
            return "ResponseCorporateCustomGroupsResult{" +
                    "corporateCustomGroupList=" + corporateCustomGroupList +
                    ", totalRows=" + totalRows +
                    '}';
        }
    }

    /**
     * Shows only the result; the inherited envelope fields are not printed.
     */
    @Override
    public String toString() {
        return "ResponseCorporateCustomGroups{" +
                "result=" + result +
                '}';
    }
}
