/*
 * Declares the callbacks a screen receives when a KYC data read or update finishes, with a
 * separate method for each outcome.
 */
package com.obledor.android.core.features.views.kyc;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;

/**
 * Screen contract of the KycData requests; loading calls come from BaseView.
 */
public interface KycDataView extends BaseView {

    /**
     * Read failure passes a message string together with the ErrorObj from the same request.
     */
    void onKycGetDataFailed(String message, ErrorObj errorObj);

    void onKycGetDataSuccess(KycGetDataOutput kycGetDataOutput);

    /**
     * Update failure passes its text as serverException, paired with the ErrorObj.
     */
    void onKycUpdateDataFailed(String serverException, ErrorObj errorObj);

    /**
     * Update success yields a GenericTransactionOutput, not refreshed KYC data.
     */
    void onKycUpdateDataSuccess(GenericTransactionOutput genericTransactionOutput);
}
