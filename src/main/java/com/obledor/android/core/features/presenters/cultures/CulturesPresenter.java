/*
 * Loads the culture list for a Moxy view. A public entry point checks the input, records its
 * component tag and the filter mode, and hands the input to a new CulturesModel with this
 * presenter as callback. The model answers through onGetCulturesFailed or onGetCulturesSuccess,
 * which hide loading and forward the result to the view state. The componentTag and
 * onlyEnabledCultures fields are written at request time and read in the callbacks, so each
 * callback uses the values of the latest request.
 */
package com.obledor.android.core.features.presenters.cultures;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cultures.CulturesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;
import com.obledor.android.core.model.output.cultures.CulturesOutput;

import core.CulturesModel;

import app.network.api.AppResources;

import java.util.ArrayList;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class CulturesPresenter<T extends CulturesView> extends BasePresenter<T> implements CulturesModel.CulturesCallback {

    private static final String TAG = CulturesPresenter.class.getSimpleName();

    /**
     * Set from the input on each request; the callbacks pass it to BaseModel.existPendingTasks to
     * decide whether to hide loading.
     */
    private Integer componentTag;

    /**
     * Set by getAllCultures or getEnabledCultures before the request starts, and read only when
     * the success response arrives.
     */
    private boolean onlyEnabledCultures = false;

    private void getCultures(BaseInput input) {
        this.componentTag = input.getComponentTag();
        CulturesModel culturesModel = new CulturesModel(this);
        // Loading is shown only when BaseModel.existPendingTasks reports false for this tag, the
        // same test the callbacks use before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        culturesModel.loadCultures(input);
    }

    private void invalidPresenterInputErrorOnGetCultures() {
        // A null input never reaches the model: the view gets the failure callback at once, with
        // the same localized message both as the text and inside the ErrorObj.
        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCulturesFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void getAllCultures(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCultures();
            return;
        }

        // Set before getCultures, because the success callback filters by whatever value the flag
        // holds when the response comes back.
        onlyEnabledCultures = false;
        getCultures(input);
    }

    public void getEnabledCultures(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCultures();
            return;
        }

        onlyEnabledCultures = true;
        getCultures(input);
    }

    @Override
    public void onGetCulturesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCulturesFailed(message, errorObj);
    }

    @Override
    public void onGetCulturesSuccess(Response<ResponseCultures> responseCultures) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        CulturesOutput output = null;
        // Without a body or a result, output stays null and the view receives null as a success.
        if (responseCultures.body() != null && responseCultures.body().getResult() != null) {

            output = new CulturesOutput(responseCultures.body().getError(), responseCultures.body().getStatus(),
                    responseCultures.body().getResult().getExtendedProperties(), responseCultures.body().getHeaders(), null);

            // A null or empty list leaves setCultureList uncalled. In enabled-only mode, a list
            // whose enabled flags are true, false, true yields a new list holding the first and
            // third cultures.
            if (responseCultures.body().getResult().getCultureList() != null && !responseCultures.body().getResult().getCultureList().isEmpty()) {
                if (onlyEnabledCultures) {
                    ArrayList<Culture> result = new ArrayList<>();
                    for (Culture culture : responseCultures.body().getResult().getCultureList()) {
                        if (culture.getEnabled()) {
                            result.add(culture);
                        }
                    }
                    output.setCultureList(result);
                } else {
                    output.setCultureList(responseCultures.body().getResult().getCultureList());
                }
            }
        }

        getViewState().onGetCulturesSuccess(output);
    }
}
