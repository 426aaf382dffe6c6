/*
 * Fetches payees that match a description from the ManagePayees service and reports the list or
 * the error through the Response listener given at construction. getPayeesList wraps that listener
 * in a BaseModelInterface and asks NetworkService for a ManagePayees service. In that service
 * callback it passes the search request and the wrapped listener to executeTask under the caller's
 * taskId.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import com.google.gson.annotations.SerializedName;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.objects.payments.Payees.PayeeResponse;
import ca.com.melvono.celero.utils.serviceInterface.ManagePayees;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class AddPayeeModel extends BaseModel {

    private final Response addPayeeResponse;

    public AddPayeeModel(Response addPayeeResponse) {
        this.addPayeeResponse = addPayeeResponse;
    }

    public void getPayeesList(int taskId, String description){
        BaseModelInterface<ResponseObjectResult<PayeeResponse>> addProductInterface =  new BaseModelInterface<ResponseObjectResult<PayeeResponse>>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                addPayeeResponse.onGetPayeesListFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResult<PayeeResponse>> call, retrofit2.Response<ResponseObjectResult<PayeeResponse>> response) {
                // The list is read from the body's result, so a success reply is expected to carry
                // a body with a non-null result.
                addPayeeResponse.onGetPayeesListSuccess(response.body().getResult().getPayeeObjectList());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, true, ManagePayees.class,
                service -> executeTask(taskId, service.getPayeesByDescriptionOrCategory(new Description(description)), addProductInterface));

    }


    public interface Response {
        void onGetPayeesListSuccess(List<PayeeObject> listPayees);
        void onGetPayeesListFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Request body for the search. With Gson the field is written under the key "Description", so
     * a search for rent is sent as {"Description":"rent"}.
     */
    public class Description implements Serializable {

        @SerializedName("Description")
        private final  String Description;

        public Description(String description) {
            Description = description;
        }
    }
}
