/*
 * Holds the reply to a credit card payment call. The constructor passes the shared envelope fields
 * to ResponseObject, and Gson reads the JSON "Result" object into the single Card kept here.
 */
package com.obledor.android.core.model.network.response.creditCardPayment;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseCreditCardPayment extends ResponseObject {

    private static final long serialVersionUID = 4499950367485731581L;

    /**
     * Gson fills this from the "Result" key, so a JSON null there leaves it null for callers of
     * getResult.
     */
    @SerializedName("Result")
    private Card result;

    public ResponseCreditCardPayment(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String id, Card result) {
        super(error, messages, success, metaInfo, id);
        this.result = result;
    }

    public Card getResult() {
        return result;
    }

    public void setResult(Card result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCreditCardPayment{" +
                "Result=" + result +
                '}';
    }
}
