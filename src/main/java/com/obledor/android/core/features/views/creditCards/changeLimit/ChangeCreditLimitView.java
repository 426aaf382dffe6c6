/*
 * Declares the callbacks of the credit-limit screen. Loading the card list and changing the limit
 * each report back either as a failure, with a message and an ErrorObj, or as a success that
 * carries its output object.
 */
package com.obledor.android.core.features.views.creditCards.changeLimit;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

/**
 * Screen contract of the ChangeCreditLimit requests; loading calls come from BaseView.
 */
public interface ChangeCreditLimitView extends BaseView {

    /**
     * Failure and success for the card list come as separate calls, so the screen can react to the
     * list load on its own, apart from the limit change.
     */
    void onGetCreditCardsFailed(String message, ErrorObj errorIntern);

    void onChangeCreditLimitFailed(String message, ErrorObj errorIntern);

    void onChangeCreditLimitSuccess(ChangeCreditLimitOutput changeCreditLimitOutput);

    void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput);
}
