/*
 * Callbacks a screen implements to receive the result of the autodeposit-contact check, on top of
 * the loading calls it gets through BaseView.
 */
package ca.com.melvono.celero.pvt.etransfers.sendMoney.view;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.pvt.etransfers.sendMoney.model.objects.IsAutodepositContactResponse;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface IsAutodepositContactView extends BaseView {
    void IsAutodepositContactSuccess(ResponseObjectResult<IsAutodepositContactResponse> isAutodepositContactResponse);

    /**
     * IsAutodepositContactView$$State stores the message and ErrorObj together and replays them as
     * a pair.
     */
    void IsAutodepositContactFailed(String message, ErrorObj errorObj);
}
