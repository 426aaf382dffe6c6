/*
 * Declares the two results of the countries request that the screen receives: the parsed output on
 * success, or the request id with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;

/**
 * Screen contract of the CountriesList requests; loading calls come from BaseView.
 */
public interface CountriesListView extends BaseView {

    void onCountriesListSuccess(GetCountriesOutput getCountriesOutput);

    void onCountriesListFailed(String requestId, ErrorObj errorObj);
}
