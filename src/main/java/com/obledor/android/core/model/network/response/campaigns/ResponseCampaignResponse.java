/*
 * Models the reply to sending a campaign response. Unlike the other replies here, its constructor
 * uses the eight-argument ResponseObject constructor, which takes an operation status id, a
 * ProgressObj and a value, and it takes no result. The "Result" object is filled only by setResult
 * or by Gson.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseCampaignResponse extends ResponseObject {

    @SerializedName("Result")
    private SetCampaignResponseResult result;

    public ResponseCampaignResponse(ErrorObj errorObj, List<ApiMessages> listApiMessages, MetaInfoObj metaInfoObj, String authSign,
                                    String authOperationStatusId, ProgressObj progress, Boolean success, String value) {
        super(errorObj, listApiMessages, metaInfoObj, authSign, authOperationStatusId, progress, success, value);
    }

    /**
     * Returns whatever setResult or deserialization stored, or null before either.
     */
    public SetCampaignResponseResult getResult() {
        return result;
    }

    public void setResult(SetCampaignResponseResult result) {
        this.result = result;
    }

    /**
     * Inner class that needs an enclosing ResponseCampaignResponse when built directly.
     */
    public class SetCampaignResponseResult extends ResponseResultObject {

        /**
         * A primitive boolean, so it is never null; an unset flag reads as false and cannot be
         * told apart from an explicit false.
         */
        @SerializedName("Success")
        private boolean success;

        public SetCampaignResponseResult(List<ExtendedPropertie> listResultExtendedPropertie, boolean success) {
            super(listResultExtendedPropertie);
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
