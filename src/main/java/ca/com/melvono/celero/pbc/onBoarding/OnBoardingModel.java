/*
 * Runs two Retrofit requests: one fetches a generic table by type and one performs a legacy login.
 * Each method wraps its listener in a BaseModelInterface that forwards failure messages and
 * success data. It then asks NetworkService for a service of the needed interface, and builds and
 * runs the call through executeTask with the caller's component tag inside the service callback.
 * The call is therefore only created once that callback fires.
 */
package ca.com.melvono.celero.pbc.onBoarding;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.pbc.onBoarding.onBoardingLegacyLogin.OnBoardingLegacyLoginInput;
import ca.com.melvono.celero.pvt.updateContactInfo.provinceStates.GenericTableRequest;
import ca.com.melvono.celero.utils.CeleroConstants;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OnBoardingModel extends BaseModel
{
    public void getGenericTables(Integer componentTag, int gorTableType, GetGenericTableListener getGenericTableListener)
    {
        // Adapts the generic success and failure callbacks to GetGenericTableListener.
        BaseModelInterface<ResponseObjectResultDefault> baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>()
        {
            @Override
            public void onTaskFailed(String message, ErrorObj error)
            {
                getGenericTableListener.onGetGenericTablesFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response)
            {
                // Assumes a non-null body with a result. It returns gorTableType with the items so
                // one listener can tell several table requests apart.
                getGenericTableListener.onGetGenericTablesSuccess(response.body().getResult().getItems(), gorTableType);
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, true, CeleroConstants.GenericTablesInterface.class, generic ->
        {
            // Each request carries only the table type.
            Call<ResponseObjectResultDefault> responseCall = generic.getGenericTables(new GenericTableRequest(gorTableType));

            executeTask(componentTag, responseCall, baseModelInterface);
        });
    }

    public void legacyLogin(Integer componentTag, OnBoardingLegacyLoginInput onBoardingLegacyLoginInput, LegacyLoginListener legacyLoginListener)
    {
        BaseModelInterface<ResponseObjectResultDefault> baseModelInterface = new BaseModelInterface<ResponseObjectResultDefault>()
        {
            @Override
            public void onTaskFailed(String message, ErrorObj error)
            {
                legacyLoginListener.onLegacyLoginFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseObjectResultDefault> call, Response<ResponseObjectResultDefault> response)
            {
                // Passes the whole response body to the listener without looking inside it.
                legacyLoginListener.onLegacyLoginSuccess(response.body());
            }
        };

        NetworkService.getInstance().createCustomServiceWithCallback(null, false, CeleroConstants.OnBoardingInterface.class, generic ->
        {
            // The input object is sent as given, with no checks here.
            Call<ResponseObjectResultDefault> responseCall = generic.legacyLogin(onBoardingLegacyLoginInput);

            executeTask(componentTag, responseCall, baseModelInterface);
        });
    }


    /**
     * Receives the generic-table outcome. On success it gets the items and the table type that was
     * requested.
     */
    public interface GetGenericTableListener
    {
        void onGetGenericTablesFailed(String message, ErrorObj error);

        void onGetGenericTablesSuccess(List<GenericItem> genericItems, int gorTableType);
    }

    /**
     * Receives the legacy-login outcome. On success it gets the raw response body.
     */
    public interface LegacyLoginListener
    {
        void onLegacyLoginFailed(String message, ErrorObj error);

        void onLegacyLoginSuccess(ResponseObjectResultDefault responseObjectResultDefault);
    }

}
