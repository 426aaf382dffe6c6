/*
 * Models the reply to a credit limit change. The Result key holds the affected Card directly, with
 * no nested holder, and the common response fields go to the parent type.
 */
package com.obledor.android.core.model.network.response.changeCreditLimit;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseChangeCreditLimit extends ResponseObject {


    private static final long serialVersionUID = -1153571077817181464L;


    /**
     * Mapped from the JSON key Result. The getter and setter pass the Card reference through
     * without copying it.
     */
    @SerializedName("Result")
    private Card result;

    public ResponseChangeCreditLimit(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, Card Result) {
        // Forwards five common values to the parent, with success placed before meta info, and
        // stores the card as given.
        super(errorsObj, messagesObj, success, metaInfoObj, sessionId);
        this.result = Result;
    }

    public Card getResult() {
        return result;
    }

    public void setResult(Card result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the card through its own toString. The inherited response fields are left
        // out.
        return "ResponseChangeCreditLimit{" +
                "Result=" + result +
                '}';
    }
}
