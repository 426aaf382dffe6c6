/*
 * Methods the fulfil screen must provide: results and errors for the details lookup and the
 * execute call, with loading state coming from BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.fulfill.mvp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ExecuteFulfillETransferResult;
import ca.com.melvono.celero.pvt.etransfers.fulfill.response.ReceiveFulfillDetailsResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface FulfillView extends BaseView {

    /**
     * details is never null here, because the model sends null results down the failure path.
     */
    void onReceiveEtransferSuccess(ReceiveFulfillDetailsResult details);

    /**
     * errorMessage may be empty and customObj null when the server replied without a result.
     */
    void onReceiveEtransferFailed(String errorMessage, ErrorObj customObj);

    /**
     * Receives the full response wrapper, not just the inner result.
     */
    void onExecuteFulfillEtransferSuccess(ResponseObjectResult<ExecuteFulfillETransferResult> receiveFulfillDetailsResult);

    void onExecuteFulfillEtransferFailed(String errorMessage, ErrorObj customObj);

}
