/*
 * Declares the callbacks of the screen that changes a card's payment options, one success and one
 * failure for each of four requests: the card list, a card's details, the available payment
 * options and the change itself. Failures all take a message and an ErrorObj, and successes take
 * the matching output type, so the method called identifies which request finished.
 */
package com.obledor.android.core.features.views.creditCards.changeCardPaymentOptions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeCardPaymentOptionsOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

/**
 * Screen contract of the ChangeCardPaymentOptions requests; loading calls come from BaseView.
 */
public interface ChangeCardPaymentOptionsView extends BaseView {

    /**
     * Failure methods here name their error parameter errorObj; the signature matches the other
     * failure callbacks.
     */
    void onGetCreditCardsFailed(String message, ErrorObj errorObj);

    void onGetCreditCardsDetailsFailed(String message, ErrorObj errorObj);

    void onGetCardPaymentOptionsFailed(String message, ErrorObj errorObj);

    void onChangeCardPaymentOptionsFailed(String message, ErrorObj errorObj);

    /**
     * Carries the payment options loaded from the server, as a CardPaymentOptionOutput.
     */
    void onGetCardPaymentOptionsSuccess(CardPaymentOptionOutput cardPaymentOptionOutput);

    void onChangeCardPaymentOptionsSuccess(ChangeCardPaymentOptionsOutput changeCardPaymentOptionsOutput);

    /**
     * The card list arrives as a ListCreditCardsOutput, the same type the cancellation and credit
     * limit screens use.
     */
    void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput);

    void onGetCreditCardsDetailsSuccess(CreditCardDetailsOutput creditCardDetailsOutput);
}
