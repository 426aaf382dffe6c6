/*
 * Declares the callbacks of the card payment screen. The card list comes back as a plain ArrayList
 * of Card, and the payment ends in a failure, with a message and ErrorObj, or in a success with
 * its CreditCardPaymentOutput.
 */
package com.obledor.android.core.features.views.creditCards.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
import java.util.ArrayList;

/**
 * Screen contract of the CreditCardPayment requests; loading calls come from BaseView.
 */
public interface CreditCardPaymentView extends BaseView {

    void onGetCreditCardsFailed(String message, ErrorObj errorIntern);

    void onCreditCardPaymentFailed(String message, ErrorObj errorIntern);

    void onCreditCardPaymentSuccess(CreditCardPaymentOutput creditCardPaymentOutput);

    void onGetCreditCardsSuccess(ArrayList<Card> arrayList);
}
