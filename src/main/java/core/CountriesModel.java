/*
 * Fetches the list of countries over the network for a CountriesListener. getCountries builds a
 * CountriesListCallback that is given this model, merges any custom headers from the input, and
 * runs the fetchCountries call once the network service supplies its services, tagging the task
 * with the input's component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CountriesModel extends BaseModel {

    public final CountriesListener listener;

    public CountriesModel(CountriesListener listener) {
        this.listener = listener;
    }

    public void getCountries(final GetCountriesInput input) {

        final BaseModel.BaseModelInterface callback = new CountriesListCallback(this);

        HashMap extraHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        // The request is created and executed inside this lambda, so getCountries returns before
        // any result exists and the outcome arrives later through the callback.
        NetworkService.getInstance().createWithCallback(extraHeaders, true, services -> {
            Call<ResponseCountriesList> call = services.fetchCountries();
            executeTask(input.getComponentTag(), call, callback);
        });
    }

    public interface CountriesListener {
        void onCountriesListSuccess(Response<ResponseCountriesList> response);

        void onCountriesListFailed(String message, ErrorObj errorObj);
    }
}
