/*
 * Declares the callbacks of an exchanges screen: success with the exchanges response, failure with
 * a message and an ErrorObj, plus BaseView's loading calls.
 */
package com.obledor.android.core.features.views.exchanges;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

/**
 * Screen contract of the Exchanges requests; loading calls come from BaseView.
 */
public interface ExchangesView extends BaseView {

    void onGetExchangesFailed(String message, ErrorObj error);

    void onGetExchangesSuccess(ResponseExchanges responseExchanges);
}
