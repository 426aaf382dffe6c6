/*
 * Models the server reply to an access code change. The common response fields go to the parent
 * type, and the Result holder carries a single OperationResult flag. Gson maps the JSON keys
 * Result and OperationResult to these fields. A caller reads the outcome with
 * getResult().getOperationResult().
 */
package com.obledor.android.core.model.network.response.changeAccessCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseChangeAccessCode extends ResponseObject {


    public class ResponseChangeAccessCodeResult extends ResponseResultObject{

        /**
         * Fixed version id for Java serialization of the nested result. Changing it makes
         * instances written with the old value unreadable.
         */
        private static final long serialVersionUID = -5744135431788352365L;

        /**
         * The flag is a boxed Boolean, so it can be null. Unboxing it directly, for example in an
         * if condition, throws NullPointerException in that case.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        /**
         * The class is non-static, so this constructor needs an enclosing ResponseChangeAccessCode
         * instance to be called.
         */
        public ResponseChangeAccessCodeResult(List<ExtendedPropertie> extendedPropteries, Boolean operationResult) {
            super(extendedPropteries);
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
            return "ResponseChangeAccessCodeResult{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }


    private static final long serialVersionUID = -3983622520016297486L;

    @SerializedName("Result")
    private ResponseChangeAccessCode.ResponseChangeAccessCodeResult result;

    public ResponseChangeAccessCode(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, ResponseChangeAccessCodeResult Result) {
        // Uses the five-argument parent constructor, which puts success before meta info. Some
        // sibling responses use an eight-argument form with a different order instead.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public ResponseChangeAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseChangeAccessCodeResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result and its flag, not the inherited error, message or session fields.
        return "ResponseChangeAccessCode{" +
                "result=" + result +
                '}';
    }
}
