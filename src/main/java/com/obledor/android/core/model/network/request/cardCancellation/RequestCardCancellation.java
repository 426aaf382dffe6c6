package com.obledor.android.core.model.network.request.cardCancellation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import app.network.api.IntegerCharAppender;

import java.util.List;

/**
 * Request body for cancelling a card. Field names on the wire come from the SerializedName values,
 * so renaming a Java field is safe but changing an annotation string changes the JSON key.
 */
public class RequestCardCancellation extends RequestObject {

    private static final long serialVersionUID = -5379243070873003007L;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("Reason")
    private Integer reason;

    public RequestCardCancellation(String cardNumber, Integer reason,
                                   List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.reason = reason;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getReason() {
        return reason;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // The reason is passed to IntegerCharAppender separately rather than appended inline, and
        // the closing brace goes in as the last character.
        return IntegerCharAppender.appendInteger(new StringBuilder("RequestCardCancellation{cardNumber='")
                .append(cardNumber).append("', reason="), reason, '}');
    }
}
