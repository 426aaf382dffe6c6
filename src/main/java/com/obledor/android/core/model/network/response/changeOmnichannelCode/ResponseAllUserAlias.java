/*
 * Models the reply that lists a user's aliases. The Result holder has a main alias and an
 * alternative alias, which Gson fills from the MainAlias and AlternativeAlias keys. The outer
 * object passes the eight common response values to its parent and keeps only the holder. Callers
 * therefore go through getResult() before reading either alias, and either alias can be null.
 */
package com.obledor.android.core.model.network.response.changeOmnichannelCode;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseAllUserAlias extends ResponseObject {


    /**
     * Non-static inner class, so creating it in code needs an enclosing ResponseAllUserAlias
     * instance.
     */
    public class ResponseAllUserAliasResult extends ResponseResultObject {
        @SerializedName("MainAlias")
        private String mainAlias;

        @SerializedName("AlternativeAlias")
        private String alternativeAlias;


        /**
         * The main alias comes before the alternative one. Both are String, so swapping the
         * arguments compiles and silently mixes them up.
         */
        public ResponseAllUserAliasResult(List<ExtendedPropertie> extendedPropteries, String mainAlias, String alternativeAlias) {
            super(extendedPropteries);
            this.mainAlias = mainAlias;
            this.alternativeAlias = alternativeAlias;
        }

        public String getAlternativeAlias() {
            return alternativeAlias;
        }

        public String getMainAlias() {
            return mainAlias;
        }

        public void setAlternativeAlias(String alternativeAlias) {
            this.alternativeAlias = alternativeAlias;
        }

        public void setMainAlias(String mainAlias) {
            this.mainAlias = mainAlias;
        }

        @Override
        public String toString() {
            // Wraps each alias in single quotes. A null alias therefore prints as
            // mainAlias='null', which looks the same as the literal text null.
            return "ResponseAllUserAliasResult{" +
                    "mainAlias='" + mainAlias + '\'' +
                    ", alternativeAlias='" + alternativeAlias + '\'' +
                    '}';
        }
    }


    @SerializedName("Result")
    private ResponseAllUserAliasResult result;

    public ResponseAllUserAlias(ErrorObj errorsObj, List<ApiMessages> messagesObj, MetaInfoObj metaInfoObj, String requestId, String sessionId, ProgressObj progressObj, Boolean success, String serverDateTime, ResponseAllUserAliasResult Result) {
        // Forwards the first eight arguments to the parent in the same order and keeps only Result
        // in this class.
        super(errorsObj, messagesObj, metaInfoObj, requestId, sessionId, progressObj, success, serverDateTime);
        this.result = Result;
    }

    public ResponseAllUserAliasResult getResult() {
        return result;
    }

    public void setResult(ResponseAllUserAliasResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the alias holder. The inherited response fields are left out.
        return "ResponseAllUserAlias{" +
                "result=" + result +
                '}';
    }
}
