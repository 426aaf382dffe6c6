/*
 * Sends the remove-payee request to the ManagePayees service through NetworkService and reports
 * the outcome to the DeletePayeeModelResponse given at construction. Both deletePayee overloads
 * build the same PayeeRequest and the same callback and differ only in headers: none, or
 * credential headers built from the username and the encrypted password. The request runs through
 * executeTask, with the caller's task id, once the service has been created.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.deletePayee;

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

public class DeletePayeeModel extends BaseModel {

    /**
     * Receives every result of this model; DeletePayeePresenter passes itself here.
     */
    private final DeletePayeeModelResponse responseHandler;

    public DeletePayeeModel(DeletePayeeModelResponse responseHandler) {
        this.responseHandler = responseHandler;
    }

    /**
     * The request carries the id, the name, the raw account number and the masked display number
     * that DeletePayeeManager.setPayeeObject filled in.
     */
    private PayeeRequest getPayeeInput(PayeeObject payeeObject) {
        return new PayeeRequest(payeeObject.getPayeeId(),
                payeeObject.getPayeeName(),
                payeeObject.getPayeeAccountNumber(),
                payeeObject.getDisplayPayeeAccountNumber());
    }

    public void deletePayee(int taskId,PayeeObject payeeObject) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                // Only the response body is passed on; the Call and the HTTP details are not
                // forwarded.
                responseHandler.onDeleteSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                responseHandler.onDeleteFailed(message, error);
            }
        };

        PayeeRequest payeeRequest = getPayeeInput(payeeObject);

        // Null headers mean the request goes without credentials. executeTask runs inside the
        // callback, so the call starts only after the service exists.
        NetworkService.getInstance().createCustomServiceWithCallback(
                null,
                false,
                ManagePayees.class,
                managePayeesService ->
                        executeTask(taskId, managePayeesService.removeMemberPayee(payeeRequest), bmi)
        );
    }

    public void deletePayee(int taskId,String username, String password, PayeeObject payeeObject) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResultCredentials>() {
            @Override
            public void onTaskSuccess(Call<ResponseObjectResultCredentials> call, Response<ResponseObjectResultCredentials> response) {
                responseHandler.onDeleteSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                responseHandler.onDeleteFailed(message, error);
            }
        };

        PayeeRequest payeeRequest = getPayeeInput(payeeObject);
        // Only the encrypted, trimmed password is given to getExtraHeaders; this method does not
        // put the plain password into headers.
        String encryptedPassword = FetchSecretTask.encryptPasswordInteractionID(password).trim();

        NetworkService.getInstance().createCustomServiceWithCallback(
                MobileCredentialsUtils.getExtraHeaders(username, encryptedPassword),
                false,
                ManagePayees.class,
                managePayeesService -> executeTask(taskId, managePayeesService.removeMemberPayee(payeeRequest), bmi));
    }

    /**
     * The contract between the model and its caller; exactly one of the two methods is called for
     * each request.
     */
    public interface DeletePayeeModelResponse {
        void onDeleteSuccess(ResponseObjectResultCredentials response);

        void onDeleteFailed(String message, ErrorObj error);
    }
}
