/*
 * Models a payment reply whose "Result" object becomes a ResponseGenericTransferResult. That
 * result holds description, service type, date and authorization type as plain strings mapped by
 * SerializedName, plus extended properties kept by ResponseResultObject. The envelope, including
 * an isOK flag, goes to ResponseObject through its five-argument constructor. Callers read
 * getResult and then the string getters; no field is parsed or checked.
 */
package com.obledor.android.core.model.network.response.payments;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseEntityPayment extends ResponseObject {

    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseGenericTransferResult result;

    /**
     * Forwards error, messages, the isOK flag, meta info and message to the parent, then keeps the
     * result without copying it.
     */
    public ResponseEntityPayment(ErrorObj error, List<ApiMessages> msg, Boolean isOK, MetaInfoObj metaInfo, String message, ResponseGenericTransferResult result) {
        super(error, msg, isOK, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericTransferResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransferResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseEntityPayment{" +
                "Result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so code that builds one directly needs an enclosing
     * ResponseEntityPayment instance.
     */
    public class ResponseGenericTransferResult extends ResponseResultObject {

        /**
         * Extended properties go to the parent result type; the four strings are stored as given,
         * and nulls are kept as null.
         */
        public ResponseGenericTransferResult(List<ExtendedPropertie> extendedProperties, String description, String serviceType, String date, String authorizationType) {
            super(extendedProperties);
            this.description = description;
            this.serviceType = serviceType;
            this.date = date;
            this.authorizationType = authorizationType;
        }

        private static final long serialVersionUID = 652588452213238245L;

        @SerializedName("Description")
        private String description;

        /**
         * Kept as the raw string from the "ServiceType" key; it is never matched against a fixed
         * set of values here.
         */
        @SerializedName("ServiceType")
        private String serviceType;

        /**
         * The date stays an unparsed string, so any conversion to a date type is the caller's job.
         */
        @SerializedName("Date")
        private String date;

        /**
         * Read from "AuthorizationType" and stored verbatim, like the other fields.
         */
        @SerializedName("AuthorizationType")
        private String authorizationType;

        public String getAuthorizationType() {
            return authorizationType;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setAuthorizationType(String authorizationType) {
            this.authorizationType = authorizationType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        @Override
        public String toString() {
            // Prints the four strings in single quotes; the parent's extended properties are left
            // out.
            return "ResponseGenericTransferResult{" +
                    "description='" + description + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", date='" + date + '\'' +
                    ", authorizationType='" + authorizationType + '\'' +
                    '}';
        }
    }
}
