/*
 * Models a reply whose "Result" object holds a list of RecoverIdentityKey read from the
 * "IdentityKeys" JSON array. The envelope fields go to ResponseObject, and extended properties go
 * to ResponseResultObject through the inner result. Callers fetch getResult, then
 * getIdentityKeysList. The outer toString prints the result, which prints the list through each
 * element's toString.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverIdentityKey;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseIdentityKeys extends ResponseObject {

    private static final long serialVersionUID = -2809285405066017345L;
    @SerializedName("Result")
    private ResponseIdentityKeysResult result;

    /**
     * The parameter order differs from the sibling responses: extraInfo comes fifth and status
     * eighth. Both are passed to the parent in those same positions, so callers must follow this
     * exact signature.
     */
    public ResponseIdentityKeys(ErrorObj error, List<ApiMessages> msg, MetaInfoObj metaInfo, String message, String extraInfo, ProgressObj progressObj, Boolean isValid, String status, ResponseIdentityKeysResult result) {
        super(error, msg, metaInfo, message, extraInfo, progressObj, isValid, status);
        this.result = result;
    }

    public ResponseIdentityKeysResult getResult() {
        return result;
    }

    public void setResult(ResponseIdentityKeysResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseIdentityKeys{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so building one directly needs an enclosing ResponseIdentityKeys
     * instance.
     */
    public class ResponseIdentityKeysResult extends ResponseResultObject {
        private static final long serialVersionUID = 8943825755642211536L;
        @SerializedName("IdentityKeys")
        private List<RecoverIdentityKey> identityKeysList;

        /**
         * Extended properties go to the parent result type. The key list is stored by reference,
         * so the result and the caller share the same list object.
         */
        public ResponseIdentityKeysResult(List<ExtendedPropertie> extendedProperties, List<RecoverIdentityKey> identityKeysList) {
            super(extendedProperties);
            this.identityKeysList = identityKeysList;
        }

        public List<RecoverIdentityKey> getIdentityKeysList() {
            return identityKeysList;
        }

        public void setIdentityKeysList(List<RecoverIdentityKey> identityKeysList) {
            this.identityKeysList = identityKeysList;
        }

        @Override
        public String toString() {
            // Prints only the key list; extended properties from the parent are not included.
            return "ResponseIdentityKeysResult{" +
                    "identityKeysList=" + identityKeysList +
                    '}';
        }
    }
}
