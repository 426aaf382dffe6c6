/*
 * Holds the reply to a corporate-groups request as Gson maps it from JSON. The envelope values go
 * to ResponseObject. The object under "Result" becomes the inner ResponseCorporateGroupsResult,
 * whose "corporateGroups" key holds the CorporateGroups list. The outer toString embeds the inner
 * one.
 */
package com.obledor.android.core.model.network.response.operations;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import app.network.api.ListAppender;

import java.util.List;

public class ResponseCorporateGroups extends ResponseObject {

    /**
     * Bound to the JSON key "Result". The constructor never sets it, so it stays null until Gson
     * fills it or setResult is called.
     */
    @SerializedName("Result")
    private ResponseCorporateGroupsResult result;

    /**
     * Passes all eight envelope values, message and exception timestamp included, straight to the
     * ResponseObject constructor in this order.
     */
    public ResponseCorporateGroups(ErrorObj error, List<ApiMessages> listApiMessages, MetaInfoObj metaInfoObj, String message, String exceptionTimestamp, ProgressObj progressObj, Boolean isSuccess, String statusCode) {
        super(error, listApiMessages, metaInfoObj, message, exceptionTimestamp, progressObj, isSuccess, statusCode);
    }

    public ResponseCorporateGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateGroupsResult result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // The label reads "ResponseOperationsCorporateGroups", not the class name, so log searches
        // must use that text. A null result prints as "result=null".
        return "ResponseOperationsCorporateGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing
     * ResponseCorporateGroups, so code outside it must create one as outer.new
     * ResponseCorporateGroupsResult(...).
     */
    public class ResponseCorporateGroupsResult extends ResponseResultObject {

        @SerializedName("corporateGroups")
        private List<CorporateGroups> corporateGroups;

        public ResponseCorporateGroupsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public List<CorporateGroups> getCorporateGroups() {
            return corporateGroups;
        }

        public void setCorporateGroups(List<CorporateGroups> corporateGroups) {
            this.corporateGroups = corporateGroups;
        }

        @Override
        public String toString() {
            // Hands the opening text and the list to ListAppender.appendList, with '}' as the
            // closing character, and returns what that call builds.
            return ListAppender.appendList(new StringBuilder("ResponseOperationsCorporateGroupsResult{corporateGroups="),
                    corporateGroups, '}');
        }
    }

}
