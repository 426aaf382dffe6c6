/*
 * Models a listing of cheque book types. The Result holder carries the types, a Count and a
 * HasMorePages flag, mapped by Gson from the JSON keys ChequeBookTypes, Count and HasMorePages.
 * The outer object passes five common response values to its parent and keeps only the holder. A
 * caller reads getResult() first, then the list and the two boxed values, checking each for null.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cheques.ChequeBookType;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseChequeTypes extends ResponseObject {

    public class ResponseChequeTypesResult extends ResponseResultObject {

        /**
         * hasMorePages and count are boxed Boolean and Integer, so they can be null. Calling code
         * must check them before unboxing.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        @SerializedName("Count")
        private Integer count;

        /**
         * The empty list given here is replaced by the constructor's argument. A null passed there
         * leaves the field null, and count is not checked against the list's size.
         */
        @SerializedName("ChequeBookTypes")
        private List<ChequeBookType> chequeBookTypes = new ArrayList<>();


        /**
         * The order after the extended properties is flag, count, list. The class is non-static,
         * so it needs an enclosing ResponseChequeTypes instance to be built.
         */
        public ResponseChequeTypesResult(List<ExtendedPropertie> extendedPropteries, Boolean hasMorePages, Integer count, List<ChequeBookType> chequeBookTypes) {
            super(extendedPropteries);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.chequeBookTypes = chequeBookTypes;
        }
        /**
         * @return The chequeBookTypes
         */
        public List<ChequeBookType> getChequeBookTypes() {
            return chequeBookTypes;
        }

        /**
         * @return The count
         */
        public Integer getCount() {
            return count;
        }

        /**
         * @return The hasMorePages
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        /**
         * @param chequeBookTypes The chequeBookTypes
         */
        public void setChequeBookTypes(List<ChequeBookType> chequeBookTypes) {
            // Stores the given list reference without copying, so the caller and this object share
            // one list.
            this.chequeBookTypes = chequeBookTypes;
        }

        /**
         * @param count The Count
         */
        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * @param hasMorePages The hasMorePages
         */
        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseChequeTypesResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", chequeBookTypes=" + chequeBookTypes +
                    '}';
        }
    }

    /**
     * Fixed version id for Java serialization. Altering it breaks reading instances stored with
     * the old value.
     */
    private static final long serialVersionUID = 699403746716681323L;
    @SerializedName("Result")
    private ResponseChequeTypesResult result;

    public ResponseChequeTypes(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, ResponseChequeTypesResult Result) {
        // Uses the five-argument parent constructor, whose order puts success before meta info,
        // then stores the holder unchanged.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public ResponseChequeTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseChequeTypesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the holder and, through it, every cheque book type. Inherited fields are not
        // printed.
        return "ResponseChequeTypes{" +
                "result=" + result +
                '}';
    }
}
