/*
 * Models a reply whose "Result" is a single confirmation flag. The outer object passes the
 * envelope fields and a progress object to the six-argument ResponseObject constructor. The nested
 * Confirmation holds one Boolean read from "OperationResult". Callers check
 * getConfirmation().getOperationResult(), and either call may return null.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.io.Serializable;
import java.util.List;

public class ResponseProductDocument extends ResponseObject {

    @SerializedName("Result")
    private Confirmation confirmation;

    public ResponseProductDocument(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String transactionId, ProgressObj progress, Confirmation confirmation) {
        super(error, messages, success, metaInfo, transactionId, progress);
        this.confirmation = confirmation;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public String toString() {
        return "ResponseProductDocument{" +
                "confirmation=" + confirmation +
                '}';
    }

    /**
     * Implements Serializable directly instead of extending ResponseResultObject, so it carries no
     * extended-properties list. As a non-static inner class, it also needs an enclosing
     * ResponseProductDocument when built through its constructor.
     */
    public class Confirmation implements Serializable {

        private static final long serialVersionUID = 2150031585010206583L;
        /**
         * Package-private rather than private, so other classes in this package can read it
         * without the getter. Being a Boolean, it has three states: true, false or null.
         */
        @SerializedName("OperationResult")
        Boolean operationResult;


        /**
         * Stores the flag as given, so null passes through unchanged.
         */
        public Confirmation(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            return "Confirmation{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
