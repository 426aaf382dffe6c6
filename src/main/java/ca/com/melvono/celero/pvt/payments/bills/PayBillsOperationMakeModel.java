/*
 * Sends a bill-payment request over the network and reports the outcome to the
 * PayBillsOperationInterface given at construction. payBills wraps the interface's two callbacks
 * in a BaseModelInterface. It then asks NetworkService for a PayBillsApiInterface built with the
 * given headers and serializer choice. Finally it builds the call from the request and runs it
 * through executeTask under the caller's task tag.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PayBillsOperationMakeModel extends BaseModel
{
    private final PayBillsOperationInterface payBillsOperationMakeInterface;

    public PayBillsOperationMakeModel(PayBillsOperationInterface payBillsOperationInterface)
    {
        this.payBillsOperationMakeInterface = payBillsOperationInterface;
    }

    protected void payBills(Integer taskTag, boolean useXMLSerializer, HashMap<String, String> customHeaders, PayBillsRequest request)
    {

        // On success this forwards only the response body; on failure it forwards the message and
        // error object unchanged.
        BaseModelInterface<ResponseObjectResult<BillPaymentsRestResponse>> baseDataModel = new BaseModelInterface<ResponseObjectResult<BillPaymentsRestResponse>>() {

            @Override
            public void onTaskFailed(String message, ErrorObj error)
            {
                payBillsOperationMakeInterface.onPayBillsFail(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<BillPaymentsRestResponse>> call, Response<ResponseObjectResult<BillPaymentsRestResponse>> response) {
                payBillsOperationMakeInterface.onPayBillsSuccess(response.body());
            }
        };

        // The call is created and started only inside this callback, after NetworkService supplies
        // the service instance.
        NetworkService.getInstance().createCustomServiceWithCallback(customHeaders, useXMLSerializer, CeleroConstants.PayBillsApiInterface.class, apiInterface -> {
            Call<ResponseObjectResult<BillPaymentsRestResponse>> call = apiInterface.payBillsCall(request);
            executeTask(taskTag, call, baseDataModel);
        });
    }

    /**
     * Implemented by the caller to receive the parsed payment result or the failure details from
     * payBills.
     */
    protected interface PayBillsOperationInterface
    {
        void onPayBillsSuccess(ResponseObjectResult<BillPaymentsRestResponse> data);

        void onPayBillsFail(String message, ErrorObj error);
    }
}
