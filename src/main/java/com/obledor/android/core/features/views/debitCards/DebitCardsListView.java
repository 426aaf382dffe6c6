/*
 * Declares the outcomes of a debit-cards request: a ResponseGenericCards on success, or a message
 * with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.debitCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

/**
 * Screen contract of the DebitCardsList requests; loading calls come from BaseView.
 */
public interface DebitCardsListView extends BaseView {

    void onGetDebitCardsFailed(String message, ErrorObj error);

    void onGetDebitCardsSuccess(ResponseGenericCards debitCardsObject);
}
