/*
 * Models the reply to a card payment options change. The Result key holds the updated Card
 * directly rather than a nested result holder, and the common response fields are passed to the
 * parent.
 */
package com.obledor.android.core.model.network.response.changeCardPaymentOptions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;

import java.util.List;

public class ResponseChangeCardPaymentOptions extends ResponseObject {

    private static final long serialVersionUID = 981404406780706563L;


    /**
     * Mapped from the JSON key Result. The getter returns this same Card object, so edits made
     * through it change this response.
     */
    @SerializedName("Result")
    private Card result;

    public ResponseChangeCardPaymentOptions(ErrorObj errorsObj, List<ApiMessages> messagesObj, Boolean success, MetaInfoObj metaInfoObj, String sessionId, Card Result) {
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
        // Shows only the card through its own toString. The inherited response fields do not
        // appear.
        return "ResponseChangeCardPaymentOptions{" +
                "Result=" + result +
                '}';
    }
}
