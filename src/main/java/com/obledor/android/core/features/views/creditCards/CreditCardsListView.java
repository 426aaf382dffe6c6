/*
 * Declares the two outcomes of loading the credit card list: a list of Card on success, or a
 * message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.creditCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import java.util.List;

/**
 * Screen contract of the CreditCardsList requests; loading calls come from BaseView.
 */
public interface CreditCardsListView extends BaseView {

    void onGetCreditCardsFailed(String message, ErrorObj error);

    void onGetCreditCardsSuccess(List<Card> cardsObjectList);
}
