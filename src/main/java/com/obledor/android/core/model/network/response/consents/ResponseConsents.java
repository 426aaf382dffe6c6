/*
 * Holds a consents reply as Gson maps it. The envelope fields go to the inherited ResponseObject
 * constructor. The JSON "Result" object becomes a ResponseConsentsResult, whose "ListConsents"
 * array becomes a list of Consent. Callers reach the consents through
 * getResult().getListConsents(), and neither getter guards against a null result or list.
 */
package com.obledor.android.core.model.network.response.consents;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseConsents extends ResponseObject{

    /**
     * Gson fills this from the top-level "Result" key. The inner type is a non-static member
     * class, so each instance belongs to an enclosing ResponseConsents.
     */
    @SerializedName("Result")
    private ResponseConsentsResult result;

    public ResponseConsents(ErrorObj errors, List<ApiMessages> messagesInfo, Boolean success, MetaInfoObj metaInfo, String timestamp, ResponseConsentsResult result) {
        super(errors, messagesInfo, success, metaInfo, timestamp);
        this.result = result;
    }

    public ResponseConsentsResult getResult() {
        return result;
    }

    public void setResult(ResponseConsentsResult result) {
        this.result = result;
    }

    /**
     * Extended properties are passed up to ResponseResultObject, and the consent list is kept as
     * given without a copy, so later changes to the caller's list show through getListConsents().
     */
    public class ResponseConsentsResult extends ResponseResultObject {

        @SerializedName("ListConsents")
        private List<Consent> listConsents;

        public ResponseConsentsResult(List<ExtendedPropertie> extendedProperties, List<Consent> listConsents) {
            super(extendedProperties);
            this.listConsents = listConsents;
        }

        public List<Consent> getListConsents() {
            return listConsents;
        }

        public void setListConsents(List<Consent> listConsents) {
            this.listConsents = listConsents;
        }

        @Override
        public String toString() {
            return "ResponseConsentsResult{" +
                    "listConsents=" + listConsents +
                    '}';
        }
    }

    /**
     * Prints only the result, which prints the list through List.toString. The inherited envelope
     * fields, such as errors and timestamp, are left out.
     */
    @Override
    public String toString() {
        return "ResponseConsents{" +
                "result=" + result +
                '}';
    }
}
