/*
 * Declares what a card account details screen receives: the loaded ResponseCardAccountDetail or a
 * failure with a message and ErrorObj, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

/**
 * Screen contract of the CardAccountsDetails requests; loading calls come from BaseView.
 */
public interface CardAccountsDetailsView extends BaseView {

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail responseCardAccountDetail);
}
