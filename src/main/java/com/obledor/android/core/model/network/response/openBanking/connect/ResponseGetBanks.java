/*
 * Holds the reply listing source banks. The common fields go to ResponseObject, and the banks
 * arrive inside a SourceBanksResult under the JSON key "Result", whose own list is read from
 * "lstSourceBank". The result class is a non-static inner class, tied to an enclosing
 * ResponseGetBanks instance.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseGetBanks extends ResponseObject
{
    @SerializedName("Result")
    private SourceBanksResult result;

    /**
     * Uses the five-argument superclass constructor and takes no result, so result stays null
     * until setResult is called or Gson fills it.
     */
    public ResponseGetBanks(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj meta, String correlationId) {
        super(error, messages, success, meta, correlationId);
    }

    public SourceBanksResult getResult() {
        return result;
    }

    public void setResult(SourceBanksResult result) {
        this.result = result;
    }

    public class SourceBanksResult extends ResponseResultObject
    {
        @SerializedName("lstSourceBank")
        private List<SourceBank> sourceBanks;

        /**
         * Stores the given list reference directly, so later changes made through that same list
         * show up in getSourceBanks.
         */
        public SourceBanksResult(List<ExtendedPropertie> extendedProperties, List<SourceBank> sourceBanks) {
            super(extendedProperties);
            this.sourceBanks = sourceBanks;
        }

        public List<SourceBank> getSourceBanks() {
            return sourceBanks;
        }

        public void setSourceBanks(List<SourceBank> sourceBanks) {
            this.sourceBanks = sourceBanks;
        }

        @Override
        public String toString() {
            return "SourceBankOutput{" +
                    "sourceBanks=" + sourceBanks +
                    '}';
        }
    }

    /**
     * Output carries only the result, under the label sourceBankOutput; before any result is set
     * it reads ResponseGetBanks{sourceBankOutput=null}.
     */
    @Override
    public String toString() {
        return "ResponseGetBanks{" +
                "sourceBankOutput=" + result +
                '}';
    }
}
