/*
 * Models the reply that lists digital document types, for Gson. ResponseObject holds the envelope
 * and is built here through its six-argument constructor, which also takes a ProgressObj. The
 * "Result" key maps to a nested result carrying the "DigitalDocumentTypes" array and a separate
 * "Count" value. Callers go through getResult() and then getDigitalDocumentsTypes() or getCount().
 */
package com.obledor.android.core.model.network.response.digitalDocuments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.digitalDocuments.DigitalDocumentTypes;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseDigitalDocumentTypes extends ResponseObject {

    @SerializedName("Result")
    private ResponseDigitalDocumentTypesResult result;

    public ResponseDigitalDocumentTypes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ResponseDigitalDocumentTypesResult result) {
        // Passes progress on to ResponseObject, unlike the five-argument call used by the customer
        // products and device responses.
        super(error, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseDigitalDocumentTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseDigitalDocumentTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the nested result is included; the envelope values are omitted.
        return "ResponseDigitalDocumentTypes{" +
                "result=" + result +
                '}';
    }


    /**
     * This is a non-static inner class, so constructing it needs an enclosing
     * ResponseDigitalDocumentTypes instance, as in outer.new
     * ResponseDigitalDocumentTypesResult(...).
     */
    public class ResponseDigitalDocumentTypesResult extends ResponseResultObject {
        /**
         * Version stamp used by Java serialization for this nested class.
         */
        private static final long serialVersionUID = 750116366729061514L;
        /**
         * The list starts as an empty ArrayList, but the constructor replaces it with whatever is
         * passed, so a null argument leaves it null.
         */
        @SerializedName("DigitalDocumentTypes")
        private List<DigitalDocumentTypes> digitalDocumentsTypes = new ArrayList<>();

        /**
         * Count is read from its own JSON key and stored apart from the list. Nothing here keeps
         * it equal to the list size; for example, a count of 12 alongside 3 list entries is kept
         * as is.
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseDigitalDocumentTypesResult(List<ExtendedPropertie> extendedProperties, List<DigitalDocumentTypes> digitalDocumentsTypes, Integer count) {
            super(extendedProperties);
            this.digitalDocumentsTypes = digitalDocumentsTypes;
            this.count = count;
        }

        /**
         * Returns the boxed Integer, which may be null. Unboxing a null value into an int throws
         * NullPointerException.
         */
        public Integer getCount() {
            return count;
        }

        public List<DigitalDocumentTypes> getDigitalDocumentsTypes() {
            return digitalDocumentsTypes;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDigitalDocumentsTypes(List<DigitalDocumentTypes> digitalDocumentsTypes) {
            this.digitalDocumentsTypes = digitalDocumentsTypes;
        }

        @Override
        public String toString() {
            // Joins both fields; an empty list with a zero count prints as
            // ResponseDigitalDocumentTypesResult{digitalDocumentsTypes=[], count=0}.
            return "ResponseDigitalDocumentTypesResult{" +
                    "digitalDocumentsTypes=" + digitalDocumentsTypes +
                    ", count=" + count +
                    '}';
        }
    }
}
