/*
 * Holds the reply to a single-bank lookup. The common response fields go to ResponseObject through
 * the constructor, and the payload is a SourceBankResult read from the JSON key "Result". That
 * result wraps one SourceBank. It is a non-static inner class, so each instance belongs to an
 * enclosing ResponseGetBank.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseGetBank extends ResponseObject
{
    /**
     * Gson fills this from the top-level "Result" key, and it stays null when the reply has no
     * such key.
     */
    @SerializedName("Result")
    private SourceBankResult result;

    /**
     * Passes the eight common fields to the superclass in the order it expects, then keeps the
     * result reference as given without a null check.
     */
    public ResponseGetBank(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String correlationId, String desc, ProgressObj progress, Boolean success, String version, SourceBankResult result) {
        super(error, messages, meta, correlationId, desc, progress, success, version);
        this.result = result;
    }

    public SourceBankResult getResult() {
        return result;
    }

    public void setResult(SourceBankResult result) {
        this.result = result;
    }

    /**
     * Being an inner class, it can only be created with an outer instance, as in response.new
     * SourceBankResult(props). Its constructor sets only the extended properties, so sourceBank
     * starts null until setSourceBank or deserialization fills it.
     */
    public class SourceBankResult extends ResponseResultObject
    {
        /**
         * Has no SerializedName, unlike the other mapped fields, so the JSON key it binds to
         * depends on the serializer's default naming.
         */
        private SourceBank sourceBank;

        public SourceBankResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public SourceBank getSourceBank() {
            return sourceBank;
        }

        public void setSourceBank(SourceBank sourceBank) {
            this.sourceBank = sourceBank;
        }

        @Override
        public String toString() {
            return "SourceBankResult{" +
                    "sourceBank=" + sourceBank +
                    '}';
        }
    }

    /**
     * Prints only the result and none of the inherited fields, so with no result the output is
     * ResponseGetBank{result=null}.
     */
    @Override
    public String toString() {
        return "ResponseGetBank{" +
                "result=" + result +
                '}';
    }
}
