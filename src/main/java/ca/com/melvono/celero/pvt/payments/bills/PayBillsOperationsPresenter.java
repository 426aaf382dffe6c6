/*
 * Sends bill-payment requests through a new PayBillsOperationMakeModel on each call and relays the
 * outcome to the view. Each send shows loading, and each model callback hides loading before
 * forwarding the result or the error, so every request gets one showLoading and one hideLoading.
 * The simulation flag reaches the model only as the ITSAPP-ISSIMULATION header, set to "true" or
 * "false".
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import moxy.InjectViewState;

@InjectViewState
public class PayBillsOperationsPresenter extends BasePresenter<PayBillsOperationBaseView> implements PayBillsOperationMakeModel.PayBillsOperationInterface {

    @Override
    public void onPayBillsSuccess(ResponseObjectResult<BillPaymentsRestResponse> responseObjectResult) {
        getViewState().hideLoading();
        getViewState().onPayBillsOperationSuccess(responseObjectResult);
    }

    @Override
    public void onPayBillsFail(String errorMessage, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onPayBillsOperationFail(errorMessage, error);
    }

    public void payBills(Integer interactionId, PayBillsRequest payBillsRequest, boolean isSendMoneySimulation) {
        getViewState().showLoading();
        PayBillsOperationMakeModel model = new PayBillsOperationMakeModel(this);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ITSAPP-ISSIMULATION", String.valueOf(isSendMoneySimulation));
        model.payBills(interactionId, false, hashMap, payBillsRequest); //if simulation || execution
    }

    public void payBillsWithCredentials(Integer interactionId, String username, String password, PayBillsRequest payBillsRequest, boolean isSendMoneySimulation) {

        getViewState().showLoading();

        PayBillsOperationMakeModel model = new PayBillsOperationMakeModel(this);
        // Credential headers are built from the username and the encrypted, trimmed password. The
        // simulation header is added to that same map afterwards.
        HashMap<String, String> hashMap = MobileCredentialsUtils.getExtraHeaders(username, FetchSecretTask.encryptPasswordInteractionID(password).trim());
        hashMap.put("ITSAPP-ISSIMULATION", String.valueOf(isSendMoneySimulation));

        model.payBills(interactionId, false, hashMap, payBillsRequest);
    }

}
