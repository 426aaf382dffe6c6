/*
 * Routes the outcome of the countries list request, failure or success, to CountriesModel's
 * listener without inspecting the data.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

import retrofit2.Call;
import retrofit2.Response;

public final class CountriesListCallback implements BaseModel.BaseModelInterface<ResponseCountriesList> {

    public final CountriesModel owner;

    public CountriesListCallback(CountriesModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.listener.onCountriesListFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCountriesList> call, Response<ResponseCountriesList> response) {
        // The full Response is handed over rather than the parsed list, which leaves all body
        // checks to the listener.
        owner.listener.onCountriesListSuccess(response);
    }
}
