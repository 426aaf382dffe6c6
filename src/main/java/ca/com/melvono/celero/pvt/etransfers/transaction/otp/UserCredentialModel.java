/*
 * Fetches the user's credential status from the SendEmailTokenInterface service and reports it to
 * a ContactsUserListener, with the caller's componentTag on every callback. The request starts
 * inside the callback given to NetworkService. The anonymous BaseModelInterface turns the task
 * outcome into a success or a failure call on the listener.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;
import retrofit2.Response;

public class UserCredentialModel extends BaseModel {

    public void getUserContacts(int componentTag, ContactsUserListener contactsUserListener) {

        // A usable result needs the response, its body and the wrapped result all to be non-null.
        // Anything else, such as an empty body, is reported as a failure with an empty error
        // string and no ErrorObj.
        BaseModelInterface<ResponseObjectResult<UserCredentialResponse>> baseModelInterface = new BaseModelInterface<ResponseObjectResult<UserCredentialResponse>>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<UserCredentialResponse>> call, Response<ResponseObjectResult<UserCredentialResponse>> response) {
            if( response != null && response.body() != null && response.body().getResult() != null){
                contactsUserListener.onReceiveCredentialsSuccess(componentTag, response.body().getResult());
            }else {
                contactsUserListener.onReceiveCredentialsFailed(componentTag, "", null);

            }
            }

            @Override
            public void onTaskFailed(String errorCodes, ErrorObj errorObj) {
                contactsUserListener.onReceiveCredentialsFailed(componentTag, errorCodes, errorObj);
            }
        };
        // The first argument passes no extra headers. The service call runs under componentTag,
        // the same tag the presenter checks for pending tasks.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.SendEmailTokenInterface.class
                , sendEmailTokenInterface -> executeTask(componentTag, sendEmailTokenInterface.getUserCredentials(), baseModelInterface));
    }

    interface ContactsUserListener {
        void onReceiveCredentialsSuccess(int componentTag, UserCredentialResponse userCredentialResponse);
        void onReceiveCredentialsFailed(int componentTag, String error, ErrorObj errorObj);
    }
}
