/*
 * Sends two alert-customer-data requests, a fetch and an insert, and reports each outcome to a
 * listener held on the model. Each request method builds its request body and headers from the
 * input and asks NetworkService for an API client through createWithCallback. Inside that callback
 * it creates the Retrofit call and passes it to executeTask, together with a result callback
 * object bound to this model. The model has two listener fields, and each constructor fills only
 * one of them, so an instance serves only the matching operation.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generalSettings.InsertAlertCustomerDataInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generalSettings.RequestInsertAlertCustomerData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generalSettings.ResponseAlertCustomerData;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AlertCustomerDataModel extends BaseModel {
    public GetAlertCustomerDataListener getListener;
    public InsertAlertCustomerDataListener insertListener;

    /**
     * Only getListener is set here; insertListener stays null.
     */
    public AlertCustomerDataModel(GetAlertCustomerDataListener getListener) {
        this.getListener = getListener;
    }

    public AlertCustomerDataModel(InsertAlertCustomerDataListener insertListener) {
        this.insertListener = insertListener;
    }

    /**
     * The request body carries only the input's extended properties. The component tag is unboxed
     * with intValue(), so a null tag throws NullPointerException inside the network callback.
     */
    public final void getAlertCustomerData(final BaseInput input) {
        BaseModelInterface<ResponseAlertCustomerData> callback = new AlertCustomerDataCallback(this);
        RequestEmpty params = new RequestEmpty(input.getExtendedProperties());

        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, api -> {
            final Call<ResponseAlertCustomerData> call = api.fetchAlertCustomerData(params);

            executeTask(input.getComponentTag().intValue(), call, callback);
        });
    }

    public final void insertAlertCustomerData(final InsertAlertCustomerDataInput input) {
        BaseModelInterface<ResponseGeneric> callback = new InsertAlertCustomerDataCallback(this);
        // The customer id is read from the session when this method runs, before the client is
        // created, so the request keeps that value even if the session changes afterwards.
        RequestInsertAlertCustomerData params = new RequestInsertAlertCustomerData(input.getExtendedProperties(),
                input.getCulture(), SessionInformation.getSingleton().getCustomerId());

        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false, api -> {
            final Call<ResponseGeneric> call = api.insertAlertCustomerData(params);

            executeTask(input.getComponentTag().intValue(), call, callback);
        });
    }

    public interface GetAlertCustomerDataListener {
        void onGetAlertCustomerDataSuccess(Response<ResponseAlertCustomerData> result);

        void onGetAlertCustomerDataFailed(String message, ErrorObj error);
    }

    public interface InsertAlertCustomerDataListener {
        void onInsertAlertCustomerDataSuccess(Response<ResponseGeneric> result);

        void onInsertAlertCustomerDataFailed(String message, ErrorObj error);
    }

}
