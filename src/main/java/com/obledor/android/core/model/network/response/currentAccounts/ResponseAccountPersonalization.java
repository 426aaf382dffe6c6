/*
 * Holds the reply to an account personalization call, whose "Result" is a single Boolean read by
 * Gson; ResponseObject handles the envelope fields.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseAccountPersonalization extends ResponseObject {

    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private Boolean result;

    public ResponseAccountPersonalization(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, Boolean result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    /**
     * Returns the wrapper, which is null when the reply had no Result. Unboxing it straight into a
     * boolean then throws NullPointerException.
     */
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAccountPersonalization{" +
                "result=" + result +
                '}';
    }
}
