/*
 * Callbacks for the exchange-rate screen: the result, or a failure message with its ErrorObj.
 * showLoading and hideLoading, which the presenter also calls, come from BaseView.
 */
package ca.com.melvono.celero.pvt.transfers.crossCurrency;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.customerExchange.ExchangeRateResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface ExchangeView extends BaseView {

    void onGetExchangeSuccess(ResponseObjectResult<ExchangeRateResponse> result);

    void onGetExchangeFailed(String message, ErrorObj errorObj);
}
