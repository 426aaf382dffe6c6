/*
 * Fetches the list of currencies. loadCurrencies sends an empty request that carries the input's
 * extended properties, with headers from the input's custom extra headers, and passes true as the
 * cookie flag to createWithCallback. Inside the NetworkService callback it issues fetchCurrencies
 * and runs it through executeTask. Results go to a core.CurrenciesCallback listener that holds
 * this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CurrenciesModel extends BaseModel {
    public final CurrenciesCallback callback;

    public CurrenciesModel(CurrenciesCallback callback) {
        this.callback = callback;
    }

    public void loadCurrencies(BaseInput input) {
        // Qualified with the package because the simple name would resolve to the nested
        // CurrenciesCallback interface declared below.
        BaseModelInterface<ResponseCurrencies> bmi = new core.CurrenciesCallback(this);

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        // true here, whereas most other loaders in this package pass false.
        NetworkService.getInstance().createWithCallback(headers, true,
                api -> {
                    Call<ResponseCurrencies> call = api.fetchCurrencies(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface CurrenciesCallback {
        void onGetCurrenciesSuccess(Response<ResponseCurrencies> response);

        void onGetCurrenciesFailed(String s, ErrorObj errorObj);
    }
}
