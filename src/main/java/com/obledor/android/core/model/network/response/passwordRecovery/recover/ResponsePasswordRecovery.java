/*
 * Models a password-recovery reply whose "Result" object carries one "OperationResult" flag,
 * exposed through PasswordRecoveryResult.isOk. The envelope fields go to ResponseObject. The outer
 * constructor takes no result at all, so the nested object comes only from Gson or from setResult.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponsePasswordRecovery extends ResponseObject {

    @SerializedName("Result")
    private PasswordRecoveryResult result;

    /**
     * Unlike the sibling responses, this constructor takes no result. The field stays null until
     * setResult is called or Gson fills it, so callers of getResult must check for null.
     */
    public ResponsePasswordRecovery(ErrorObj error, List<ApiMessages> msg, MetaInfoObj metaInfo, String message, String status, ProgressObj progressObj, Boolean isValid, String extraInfo) {
        super(error, msg, metaInfo, message, status, progressObj, isValid, extraInfo);
    }

    public PasswordRecoveryResult getResult() {
        return result;
    }

    public void setResult(PasswordRecoveryResult result) {
        this.result = result;
    }

    public class PasswordRecoveryResult extends ResponseResultObject {

        /**
         * Only extended properties are passed in; the OperationResult flag starts null until
         * setResult or Gson sets it.
         */
        public PasswordRecoveryResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        @SerializedName("OperationResult")
        private Boolean result;

        /**
         * Returns the stored Boolean as is, possibly null. Writing if (isOk()) unboxes it and
         * throws NullPointerException when the flag is null.
         */
        public Boolean isOk() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
