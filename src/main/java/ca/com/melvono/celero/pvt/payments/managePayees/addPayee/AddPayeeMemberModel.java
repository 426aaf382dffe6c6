/*
 * Sends an add-payee request through the ManagePayees Retrofit service and reports the outcome to
 * a listener given at construction. Both executeAddPayeeMember overloads convert the PayeeObject
 * to a PayeeRequest. Each wraps the listener in a BaseModelInterface that forwards the response
 * body or the failure, then hands the call to executeTask with the caller's tag. They differ only
 * in headers: none for the plain overload, and credential headers built from the username and
 * encrypted password for the other.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.objects.payments.Payees.PayeeRequest;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.serviceInterface.ManagePayees;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import retrofit2.Call;
import retrofit2.Response;

public class AddPayeeMemberModel extends BaseModel {


    /**
     * Receives every result from both overloads; in this flow it is the AddPayeeMemberPresenter
     * that created the model.
     */
    private final AddPayeeMemberModelResponse addPayeeMemberModelResponse;

    public AddPayeeMemberModel(AddPayeeMemberModelResponse addPayeeMemberModelResponse) {
        this.addPayeeMemberModelResponse = addPayeeMemberModelResponse;
    }

    public interface AddPayeeMemberModelResponse {

        void onAddPayeeMemberSuccess(ResponseObjectResultCredentials result);

        void onAddPayeeMemberFailed(String currentRequestId, ErrorObj error);
    }

    private PayeeRequest getPayeeInput(PayeeObject payee) {

        // The request carries only the payee id, name and account number.
        return new PayeeRequest(payee.getPayeeId(),
                payee.getPayeeName(),
                payee.getPayeeAccountNumber()
        );
    }

    public void executeAddPayeeMember(int tag, PayeeObject payee) {
        // Each call builds its own callback object, so separate requests each report to the same
        // listener independently.
        BaseModelInterface<ResponseObjectResultCredentials> taskInterface = new BaseModelInterface<ResponseObjectResultCredentials>() {

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                // Forwards response.body() unchanged, so a null body reaches the listener as null.
                addPayeeMemberModelResponse.onAddPayeeMemberSuccess(response.body());

            }

            @Override
            public void onTaskFailed(String currentRequestId, ErrorObj error) {
                addPayeeMemberModelResponse.onAddPayeeMemberFailed(currentRequestId, error);
            }
        };

        PayeeRequest payInput = getPayeeInput(payee);

        // No extra headers are attached on this path.
        NetworkService.getInstance().createCustomServiceWithCallback(null, false, ManagePayees.class,
                service -> executeTask(tag, service.addMemberPayee(payInput), taskInterface));
    }

    public void executeAddPayeeMember(int tag, String username, String password, PayeeObject payeeObject) {
        BaseModelInterface<ResponseObjectResultCredentials> taskInterface =
                new BaseModelInterface<ResponseObjectResultCredentials>() {

                    @Override
                    public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                        addPayeeMemberModelResponse.onAddPayeeMemberSuccess(response.body());

                    }

                    @Override
                    public void onTaskFailed(String currentRequestId, ErrorObj error) {
                        addPayeeMemberModelResponse.onAddPayeeMemberFailed(currentRequestId, error);
                    }
                };

        PayeeRequest payInput = getPayeeInput(payeeObject);

        // The password is encrypted with FetchSecretTask and trimmed before MobileCredentialsUtils
        // turns it and the username into extra request headers.
        NetworkService.getInstance().createCustomServiceWithCallback
                (MobileCredentialsUtils.getExtraHeaders(username, FetchSecretTask.encryptPasswordInteractionID(password).trim()),
                        false, ManagePayees.class, service -> executeTask(tag, service.addMemberPayee(payInput), taskInterface));
    }
}
