/*
 * Models a reply whose "Result" object carries a "TotalResults" count and an "Entities" array of
 * Entity. The envelope, including an isOK flag, goes to ResponseObject, and extended properties go
 * to ResponseResultObject. The count and the list are read independently, so callers should not
 * assume one matches the other. The outer toString prints the result, which prints the count and
 * then the list.
 */
package com.obledor.android.core.model.network.response.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntities extends ResponseObject {

    private static final long serialVersionUID = 3921726086156412474L;

    @SerializedName("Result")
    private ResponsePaymentEntitiesResult result;

    /**
     * Forwards the five envelope arguments to the parent and stores the result reference as given.
     */
    public ResponsePaymentEntities(ErrorObj error, List<ApiMessages> msg, Boolean isOK, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesResult result) {
        super(error, msg, isOK, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntities{" +
                "Result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so direct construction needs an enclosing ResponsePaymentEntities
     * instance.
     */
    public class ResponsePaymentEntitiesResult extends ResponseResultObject{
        public ResponsePaymentEntitiesResult(List<ExtendedPropertie> extendedProperties, Integer totalResults, List<Entity> entityList) {
            super(extendedProperties);
            this.totalResults = totalResults;
            this.entities = entityList;
        }

        private static final long serialVersionUID = 3179762327569886291L;

        /**
         * Read as its own JSON value; nothing here ties it to entities.size(), so a count of 40
         * arriving with 10 entities is kept as is.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        /**
         * The empty-list initializer runs before the constructor body, which then replaces it with
         * the argument; passing null still leaves entities null.
         */
        @SerializedName("Entities")
        private List<Entity> entities = new ArrayList<>();

        public List<Entity> getEntities() {
            return entities;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setEntities(List<Entity> entities) {
            this.entities = entities;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        @Override
        public String toString() {
            // Prints the count and the list through each Entity's toString; the parent's extended
            // properties are omitted.
            return "ResponsePaymentEntitiesResult{" +
                    "totalResults=" + totalResults +
                    ", entities=" + entities +
                    '}';
        }
    }
}
