/*
 * Declares the two callbacks a pay-bills screen receives: success with the wrapped payment
 * response, or failure with a message and an error object.
 */
package ca.com.melvono.celero.pvt.payments.bills;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface PayBillsOperationBaseView extends BaseView {
    void onPayBillsOperationSuccess(ResponseObjectResult<BillPaymentsRestResponse> data);

    void onPayBillsOperationFail(String message, ErrorObj errorObj);
}
