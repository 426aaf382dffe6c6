/*
 * Models the reply that returns a newly created account. The "Result" key maps to a LoginAccount,
 * and every other envelope field goes to ResponseObject. Unlike the other response classes here,
 * its constructor uses the eight-argument superclass form, which also passes a request id, a
 * progress object and a next value.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseGetNewAccount extends ResponseObject {

    @SerializedName("Result")
    private LoginAccount result;

    /**
     * Passes its first eight arguments straight to the superclass in the same order. Here success
     * comes seventh, after progress, not third as in the five-argument form the neighbouring
     * responses use.
     */
    public ResponseGetNewAccount(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String transactionId, String requestId, ProgressObj progress, Boolean success, String next, LoginAccount result) {
        super(error, messages, metaInfo, transactionId, requestId, progress, success, next);
        this.result = result;
    }

    public LoginAccount getResult() {
        return result;
    }

    public void setResult(LoginAccount result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetNewAccount{" +
                "result=" + result +
                '}';
    }
}
