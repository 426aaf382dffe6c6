/*
 * Models the digital documents reply for Gson. ResponseObject supplies the envelope through its
 * five-argument constructor. "Result" maps to a nested result whose "Items" array becomes a list
 * of DocumentsDetail, which callers reach through getResult() and then getItems().
 */
package com.obledor.android.core.model.network.response.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.digitalDocuments.DocumentsDetail;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseDigitalDocuments extends ResponseObject {

    /**
     * The field's type is the nested ResponseDocumentDetailsResult, whose name differs from this
     * class's name. Gson chooses the type from this declaration, not from the JSON.
     */
    @SerializedName("Result")
    private ResponseDocumentDetailsResult result;

    public ResponseDigitalDocuments(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseDocumentDetailsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseDocumentDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseDocumentDetailsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseDigitalDocuments{" +
                "result=" + result +
                '}';
    }


    /**
     * This is a non-static inner class, so each instance carries a reference to its enclosing
     * ResponseDigitalDocuments. It is built as outer.new ResponseDocumentDetailsResult(...).
     */
    public class ResponseDocumentDetailsResult extends ResponseResultObject {
        private static final long serialVersionUID = 3612144261098973824L;
        /**
         * The constructor overwrites the empty-list initializer, so a null argument leaves items
         * null.
         */
        @SerializedName("Items")
        private List<DocumentsDetail> items = new ArrayList<>();

        public ResponseDocumentDetailsResult(List<ExtendedPropertie> extendedProperties, List<DocumentsDetail> items) {
            super(extendedProperties);
            this.items = items;
        }

        /**
         * Returns the live list, so callers that add or remove items change this result.
         */
        public List<DocumentsDetail> getItems() {
            return items;
        }

        public void setItems(List<DocumentsDetail> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // Prints each DocumentsDetail through the list's own toString.
            return "ResponseDocumentDetailsResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
