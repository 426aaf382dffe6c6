/*
 * Declares the callbacks of the card cancellation screen for three requests: the cancellation
 * reasons, the credit card list and the cancellation itself. Each request has a success method
 * with its own output type and a failure method with a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards.cardCancellation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardCancellationOutput;
import com.obledor.android.core.model.output.creditCards.CardCancellationReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

/**
 * Screen contract of the CardCancellation requests; loading calls come from BaseView.
 */
public interface CardCancellationView extends BaseView {

    /**
     * All three failure methods share the same message and ErrorObj signature, so the method name
     * alone tells which request failed.
     */
    void onGetCardCancellationReasonsFailed(String message, ErrorObj error);

    void onGetCreditCardsFailed(String message, ErrorObj error);

    void onCardCancellationFailed(String message, ErrorObj error);

    void onGetCardCancellationReasonsSuccess(CardCancellationReasonsOutput cardCancellationReasonsOutput);

    void onCardCancellationSuccess(CardCancellationOutput cardCancellationOutput);

    /**
     * This screen takes the card list as a ListCreditCardsOutput, unlike CreditCardsListView,
     * which takes a List of Card.
     */
    void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput);
}
