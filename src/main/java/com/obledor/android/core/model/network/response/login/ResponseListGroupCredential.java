/*
 * Models a service response that adds a Result object to the shared ResponseObject envelope. The
 * nested result class carries a list of GroupCredential entries beside the extended properties
 * kept by ResponseResultObject. Gson binds the "Result" and "groupCredentials" keys to these two
 * fields, and toString on the outer class embeds the result's own toString.
 */
package com.obledor.android.core.model.network.response.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseListGroupCredential extends ResponseObject {
    @SerializedName("Result")
    private ResponseListGroupCredentialResult result;

    public ResponseListGroupCredential(ErrorObj error, List<ApiMessages> warnings, Boolean hasWarning, MetaInfoObj metaInfo, String responseId, ResponseListGroupCredentialResult result) {
        // Error, warnings, warning flag, meta info and response id go to the five-argument
        // ResponseObject constructor; only the result is stored here.
        super(error, warnings, hasWarning, metaInfo, responseId);
        this.result = result;
    }

    public ResponseListGroupCredentialResult getResult() {
        return result;
    }

    public void setResult(ResponseListGroupCredentialResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseListGroupCredential{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * ResponseListGroupCredential instance.
     */
    public class ResponseListGroupCredentialResult extends ResponseResultObject {

        /**
         * This key is lower camel case, unlike "Result", and must match the payload exactly for
         * the list to be filled from it.
         */
        @SerializedName("groupCredentials")
        private List<GroupCredential> groupCredentials = new ArrayList<>();

        /**
         * The argument replaces the empty-list initializer, so passing null leaves
         * groupCredentials null and getGroupCredentials returns null.
         */
        public ResponseListGroupCredentialResult(List<ExtendedPropertie> extendedProperties, List<GroupCredential> groupCredentials) {
            super(extendedProperties);
            this.groupCredentials = groupCredentials;
        }

        public List<GroupCredential> getGroupCredentials() {
            return groupCredentials;
        }

        public void setGroupCredentials(List<GroupCredential> groupCredentials) {
            this.groupCredentials = groupCredentials;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ResponseListGroupCredentialResult{");
            sb.append("groupCredentials=").append(groupCredentials);
            sb.append('}');
            return sb.toString();
        }
    }
}
