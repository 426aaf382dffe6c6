/*
 * Contract ConfirmMDCPresenter reaches through ConfirmMDCView$$State; showLoading and hideLoading
 * are inherited.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks of the deposit confirm request.
 */
public interface ConfirmMDCView extends BaseView {

    /**
     * The envelope comes straight from the reply body, so it can be null.
     */
    void onPostConfirmMDCSuccess(ResponseObjectResult<ConfirmMDCResponse> response);

    void onPostConfirmMDCFailed(String message, ErrorObj errorObj);
}
