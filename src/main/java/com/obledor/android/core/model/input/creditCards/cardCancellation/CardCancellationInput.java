/*
 * Request data for cancelling a card, holding the card number and a numeric reason on top of
 * BaseTransactionInput. One constructor gives the parent only the component tag and extended
 * properties; the other also forwards headers, credential type, token, schedule, favorite, cart
 * edit, operation id and store-and-forward date.
 */
package com.obledor.android.core.model.input.creditCards.cardCancellation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The cancellation of a card, with the chosen reason and the credentials that sign it.
 */
public class CardCancellationInput extends BaseTransactionInput {

    private String cardNumber;
    private Integer reason;

    /**
     * Fills only the card fields here, leaving the transaction context to whatever the parent's
     * two-argument constructor sets.
     */
    public CardCancellationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardNumber, Integer reason) {
        super(componentTag, extendedProperties);
        this.cardNumber = cardNumber;
        this.reason = reason;
    }

    /**
     * Arguments reach the parent in its own order before the card fields are stored.
     */
    public CardCancellationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String cardNumber, Integer reason) {
        super(componentTag, extendedProperties, customExtraHeaders, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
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
