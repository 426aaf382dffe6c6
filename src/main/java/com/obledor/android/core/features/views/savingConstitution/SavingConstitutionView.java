/*
 * Declares the callbacks of the saving-constitution screen for three requests: the product list,
 * interest rates and the creation of a term deposit. Each request has a failure form taking a
 * message and error object and a success form taking the parsed result.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;

/**
 * Screen contract of the SavingConstitution requests; loading calls come from BaseView.
 */
public interface SavingConstitutionView extends BaseView {

    void onGetSavingProductsFailed(String message, ErrorObj errorObj);

    void onGetSavingProductsSuccess(ResponseSavingProductsImage responseSavingProductsImage);

    /**
     * These two signatures match those in CustomerInterestRatesView, but the two interfaces extend
     * BaseView separately.
     */
    void onGetInterestRatesFailed(String message, ErrorObj errorObj);

    void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates);

    void onCreateSavingFailed(String message, ErrorObj errorObj);

    /**
     * Receives the NewTermDepositOutput of a created deposit.
     */
    void onCreateSavingSuccess(NewTermDepositOutput newTermDepositOutput);
}
