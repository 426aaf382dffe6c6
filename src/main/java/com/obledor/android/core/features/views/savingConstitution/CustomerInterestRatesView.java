/*
 * Declares the two callbacks a screen receives when a customer interest-rate lookup ends: a
 * message and error object on failure, or the parsed response on success.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

/**
 * Screen contract of the CustomerInterestRates requests; loading calls come from BaseView.
 */
public interface CustomerInterestRatesView extends BaseView {

    /**
     * Receives the message and error object of a failed lookup; both can be null, since nothing on
     * the calling path checks them.
     */
    void onGetInterestRatesFailed(String message, ErrorObj errorObj);

    void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates);
}
