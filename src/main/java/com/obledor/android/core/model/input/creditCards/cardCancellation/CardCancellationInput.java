package com.obledor.android.core.model.input.creditCards.cardCancellation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class CardCancellationInput extends BaseInput {

    private static final long serialVersionUID = 2740550287234940677L;

    private String cardNumber;
    private Integer reason;

    public CardCancellationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardNumber, Integer reason) {
        super(componentTag, extendedProperties);
        this.cardNumber = cardNumber;
        this.reason = reason;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getReason() {
        return reason;
    }
}
