/*
 * Loads the member's payee list over the network and reports the outcome to the Response it was
 * built with. getPayeesList wraps both callbacks in a BaseModelInterface, gets a ManagePayees
 * service from NetworkService, and runs its getMemberPayees call with an empty request through
 * executeTask under the caller's component tag. On success the result's payee list is passed on;
 * on failure the message and error object are passed on.
 */
package ca.com.melvono.celero.pvt.payments.managePayees;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.objects.payments.Payees.PayeeResponse;
import ca.com.melvono.celero.utils.serviceInterface.ManagePayees;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;

import java.util.List;

import retrofit2.Call;

public class ManagePayeesModel extends BaseModel {

    /**
     * Each callback carries the componentTag back, so the receiver can match it to its own
     * pending-task checks.
     */
    public interface Response {

        void onGetPayeesListSuccess(int componentTag, List<PayeeObject> payeesList);

        void onGetPayeesListFailed(int componentTag, String errorMessage, ErrorObj error);

    }

    public Response managePayeesResponse;

    public ManagePayeesModel(Response managePayeesResponse) {
        this.managePayeesResponse = managePayeesResponse;
    }

    public void getPayeesList(int componentTag) {
        BaseModelInterface bmi = new BaseModelInterface<ResponseObjectResult<PayeeResponse>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                managePayeesResponse.onGetPayeesListFailed(componentTag, errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<PayeeResponse>> call, retrofit2.Response<ResponseObjectResult<PayeeResponse>> response) {
                // Unwraps the body, then its result, then the payee list; a null list is passed on
                // as is.
                managePayeesResponse.onGetPayeesListSuccess(componentTag, response.body().getResult().getPayeeObjectList());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(
                null,
                false,
                ManagePayees.class,
                getMemberPayees -> executeTask(
                        componentTag,
                        getMemberPayees.getMemberPayees(
                                new RequestEmpty()),
                        bmi));
    }
}
