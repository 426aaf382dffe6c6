/*
 * Declares the Retrofit calls the app uses to manage payees: listing the member's saved payees,
 * adding one, removing one, and searching payees by a description. Each method posts its single
 * argument as the request body and returns an unexecuted Call, which the caller must execute or
 * enqueue. Add and remove share the PayeeRequest body and the credentials-style result type.
 */
package ca.com.melvono.celero.utils.serviceInterface;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.objects.payments.Payees.PayeeRequest;
import ca.com.melvono.celero.objects.payments.Payees.PayeeResponse;
import ca.com.melvono.celero.pvt.payments.managePayees.addPayee.AddPayeeModel;

import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ManagePayees {

    @POST("private/custom/payments/getMemberPayees")
    Call<ResponseObjectResult<PayeeResponse>> getMemberPayees(@Body RequestEmpty requestEmpty);

    @POST("private/custom/payments/addMemberPayee")
    Call<ResponseObjectResultCredentials> addMemberPayee(@Body PayeeRequest payeeRequestModel);

    @POST("private/custom/payments/removeMemberPayee")
    Call<ResponseObjectResultCredentials> removeMemberPayee(@Body PayeeRequest payeeRequestModel);

    @POST("private/custom/payments/getPayees")
    Call<ResponseObjectResult<PayeeResponse>> getPayeesByDescriptionOrCategory(@Body AddPayeeModel.Description description);

}
