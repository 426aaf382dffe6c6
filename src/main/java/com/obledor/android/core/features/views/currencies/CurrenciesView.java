/*
 * Declares the callbacks for loading currencies: a failure with a message and ErrorObj, or a
 * success carrying the ResponseCurrencies as received.
 */
package com.obledor.android.core.features.views.currencies;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

/**
 * Screen contract of the Currencies requests; loading calls come from BaseView.
 */
public interface CurrenciesView extends BaseView {

    void onGetCurrenciesFailed(String message, ErrorObj errorObj);

    void onGetCurrenciesSuccess(ResponseCurrencies responseCurrencies);
}
