/*
 * Models the entities reply for Gson. ResponseObject supplies the envelope through its
 * eight-argument constructor, which also takes a request id, a reference and progress. "Result"
 * maps to a nested result holding the "Entities" array as a list of Entity, which callers reach
 * through getResult() and then getEntities().
 */
package com.obledor.android.core.model.network.response.entities;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.entities.Entity;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseEntities extends ResponseObject {

    @SerializedName("Result")
    private ResponseEntitiesResult result;

    /**
     * Parameter order differs from the other responses here: metaInfo comes before success, with
     * requestId, reference and progress between them. Positional arguments must follow this order.
     */
    public ResponseEntities(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String reference, ProgressObj progress, Boolean success, String status, ResponseEntitiesResult result) {
        super(error, messages, metaInfo, requestId, reference, progress, success, status);
        this.result = result;
    }

    public ResponseEntitiesResult getResult() {
        return result;
    }

    public void setResult(ResponseEntitiesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseEntities{" +
                "result=" + result +
                '}';
    }


    /**
     * This is a non-static inner class, so building one requires an enclosing ResponseEntities, as
     * in outer.new ResponseEntitiesResult(...).
     */
    public class  ResponseEntitiesResult extends ResponseResultObject {

        /**
         * The explicit null matches the default for a reference field, and the constructor assigns
         * the field anyway.
         */
        @SerializedName("Entities")
        private List<Entity> entities = null;

        /**
         * The parameter is named entityList but fills entities; the assignment needs no this
         * because the two names differ.
         */
        public ResponseEntitiesResult(List<ExtendedPropertie> extendedProperties, List<Entity> entityList) {
            super(extendedProperties);
            entities = entityList;
        }

        /**
         * Returns the stored list as is, or null if none was given.
         */
        public List<Entity> getEntities() {
            return entities;
        }

        public void setEntities(List<Entity> entities) {
            this.entities = entities;
        }

        @Override
        public String toString() {
            // Prints the entity list through List.toString, or "null" when the list is unset.
            return "ResponseEntitiesResult{" +
                    "entities=" + entities +
                    '}';
        }
    }
}
