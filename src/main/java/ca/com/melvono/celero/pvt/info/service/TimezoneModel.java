/*
 * Fetches the time zone abbreviation from the server and reports the outcome to the Response
 * listener given at construction. getTimezoneAbbreviation first builds a callback that forwards
 * either the failure or the response body. It then obtains the TimezoneInterface service and hands
 * that service's call to executeTask together with the callback.
 */
package ca.com.melvono.celero.pvt.info.service;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pvt.payments.managePayees.addPayee.AddPayeeFragment;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import retrofit2.Call;

public class TimezoneModel extends BaseModel {
    private final Response response;

    public TimezoneModel(Response response) {
        this.response = response;
    }

    public void getTimezoneAbbreviation() {
        BaseModel.BaseModelInterface<ResponseObjectResultDefault> result = new BaseModel.BaseModelInterface<ResponseObjectResultDefault>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                response.onGetTimezoneAbbreviationFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, retrofit2.Response<ResponseObjectResultDefault> response) {
                // The parameter named response hides the listener field, so the outer instance is
                // named explicitly. The body may be null, and AppInfoFragment checks for that.
                TimezoneModel.this.response.onGetTimezoneAbbreviationSuccess(response.body());
            }

        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, true, CeleroConstants.TimezoneInterface.class, (serviceInterface) -> {
            Call<ResponseObjectResultDefault> getTimezoneAbbreviation = serviceInterface.getTimezoneAbbreviation();
            // The task identifier is the hash code of the AddPayeeFragment class.
            executeTask(AddPayeeFragment.class.hashCode(), getTimezoneAbbreviation, result);
        });

    }

    public interface Response {

        void onGetTimezoneAbbreviationFailed(String errorMessage, ErrorObj errorObj);

        void onGetTimezoneAbbreviationSuccess(ResponseObjectResultDefault response);

    }
}
