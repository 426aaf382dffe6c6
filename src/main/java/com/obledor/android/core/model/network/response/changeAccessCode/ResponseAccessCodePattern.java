/*
 * Models the server reply that carries a list of access code patterns. The outer object hands the
 * common response values to its parent and keeps a Result holder. Inside that holder, the
 * AccessCodesPattern JSON key maps to the list. Gson fills both levels from the SerializedName
 * keys. A caller reads getResult() and then getAccessCodePatternList(). Nothing here supplies
 * defaults, so each step can be null.
 */
package com.obledor.android.core.model.network.response.changeAccessCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.accessCodePattern.AccessCodePattern;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseAccessCodePattern extends ResponseObject {

    /**
     * This is a non-static inner class, so building it in code needs an enclosing instance, as in
     * outer.new ResponseAccessCodePatternResult(...). Its extended properties go to the parent
     * result type.
     */
    public class ResponseAccessCodePatternResult extends ResponseResultObject {

        @SerializedName("AccessCodesPattern")
        private List<AccessCodePattern> accessCodePatternList;


        public ResponseAccessCodePatternResult(List<ExtendedPropertie> extendedPropteries, List<AccessCodePattern> accessCodePatternList) {
            super(extendedPropteries);
            // Stores the list reference as given, without copying it. A null argument leaves the
            // field null, and later changes to the caller's list show through the getter.
            this.accessCodePatternList = accessCodePatternList;
        }


        public List<AccessCodePattern> getAccessCodePatternList() {
            return accessCodePatternList;
        }

        public void setAccessCodePatternList(List<AccessCodePattern> accessCodePatternList) {
            this.accessCodePatternList = accessCodePatternList;
        }

        @Override
        public String toString() {
            return "ResponseAccessCodePatternResult{" +
                    "accessCodePatternList=" + accessCodePatternList +
                    '}';
        }

    }


    /**
     * Mapped from the JSON key Result. It holds the pattern list one level below the common
     * response fields.
     */
    @SerializedName("Result")
    private ResponseAccessCodePattern.ResponseAccessCodePatternResult result;

    public ResponseAccessCodePattern(ErrorObj errorsObj, List<ApiMessages> messagesObj, MetaInfoObj metaInfoObj, String requestId, String sessionId, ProgressObj progressObj, Boolean success, String serverDateTime, ResponseAccessCodePatternResult Result) {
        // Forwards the first eight arguments to the parent in the same order and keeps only Result
        // in this class.
        super(errorsObj, messagesObj, metaInfoObj, requestId, sessionId, progressObj, success, serverDateTime);
        this.result = Result;
    }

    public ResponseAccessCodePatternResult getResult() {
        return result;
    }

    public void setResult(ResponseAccessCodePatternResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, and through it each pattern's own toString. The inherited
        // response fields are not included.
        return "ResponseAccessCodePattern{" +
                "result=" + result +
                '}';
    }
}
