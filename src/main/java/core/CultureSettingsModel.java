/*
 * Loads culture and currency settings and reduces each outcome to one boolean passed to
 * SettingsCallback.onResult. loadCultureSettings hands its results to CultureSettingsCallback,
 * which receives this model and the input. loadCurrencySettings handles results inline. On success
 * it stores the currency map in DataCacheData, reloads the currency patterns and registers the
 * CurrencyPatterns singleton in ConfigData. On failure, or on a response with no body or result,
 * it rebuilds the patterns from whatever is cached. Both paths read the culture list from the
 * cache, so they report false unless culture settings are already stored there.
 */
package core;

import app.network.api.CultureSettingsCallback;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.model.network.response.globalization.ResponseCurrencySettings;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class CultureSettingsModel extends BaseModel {
    /**
     * Receives a single success flag; the currency loader calls it once per request, on either
     * path.
     */
    public final SettingsCallback callback;

    public CultureSettingsModel(SettingsCallback callback) {
        this.callback = callback;
    }

    public void loadCultureSettings(BaseInput input) {
        // Unlike the other loaders, this listener also gets the input, together with the model.
        BaseModelInterface<ResponseCultureSettings> bmi = new CultureSettingsCallback(this, input);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(null,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, false,
                api -> {
                    Call<ResponseCultureSettings> call = api.fetchCultureSettings(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    /**
     * loginTime is the base map merged with the input's custom headers, and shouldUseCookie is
     * passed through to createWithCallback instead of being fixed.
     */
    public void loadCurrencySettings(boolean shouldUseCookie, HashMap<String, String> loginTime, BaseInput input) {
        BaseModelInterface<ResponseCurrencySettings> bmi = new BaseModelInterface<ResponseCurrencySettings>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Fall back to the cached currency settings
                ConfigData.getCurrencyPatterns().loadCurrencySpecList();
                // After the pattern list is reloaded on the instance from ConfigData, the
                // CurrencyPatterns singleton is stored back, so ConfigData refers to that shared
                // instance.
                ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());

                ArrayList<CultureSettings> cultureSettingsList = DataCacheData.getCultureSettingsList();
                HashMap<String, CurrencySpec> currencySettings = DataCacheData.getCurrencySettings();
                // The fallback succeeds only if both cached collections exist and are non-empty;
                // for example, three cached cultures with an empty currency map give false.
                callback.onResult(cultureSettingsList != null && currencySettings != null
                        && !cultureSettingsList.isEmpty() && !currencySettings.isEmpty());
            }

            @Override
            public void onTaskSuccess(Call<ResponseCurrencySettings> call,
                                      Response<ResponseCurrencySettings> data) {
                // A response with no body or result falls back to the cache, as a failure does.
                if (data.body() != null && data.body().getResult() != null) {
                    HashMap<String, CurrencySpec> currencySettingsHashMap = data.body().getResult().getCurrencySettingsHashMap();
                    // A null map from the server is cached as an empty HashMap, so the key holds a
                    // map either way; a later fallback would then see it as empty and report
                    // false.
                    DataCacheData.storeObject("CurrencySettings", currencySettingsHashMap == null ? new HashMap<>() : currencySettingsHashMap);
                    ConfigData.getCurrencyPatterns().loadCurrencySpecList();
                    ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());
                    ArrayList<CultureSettings> cultureSettingsList = DataCacheData.getCultureSettingsList();
                    // Only the culture list is checked, because the currency map was just stored;
                    // an empty currency map from the server still reports true when cultures are
                    // cached.
                    callback.onResult(cultureSettingsList != null && !cultureSettingsList.isEmpty());
                } else {
                    // The failure path ignores both arguments, so passing nulls simply reuses the
                    // cache fallback.
                    onTaskFailed(null, null);
                }
            }
        };
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> headers = BaseModel.mergeMaps(loginTime,
                input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(headers, shouldUseCookie,
                api -> {
                    Call<ResponseCurrencySettings> call = api.fetchCurrencySettings(request);
                    executeTask(input.getComponentTag(), call, bmi);
                });
    }

    public interface SettingsCallback {
        void onResult(boolean isSuccess);
    }
}
