/*
 * Fetches the countries list through CountriesModel and hands it to a CountriesListView,
 * optionally sorted by default name. getCountriesList checks the input, stores the component tag
 * and sort flag, shows loading and starts the request with this presenter as listener. The model
 * then calls onCountriesListSuccess or onCountriesListFailed. Loading is shown or hidden only when
 * BaseModel reports no pending tasks for the stored tag, so several requests under one tag share
 * one loading indicator.
 */
package com.obledor.android.core.features.presenters.accountOpening;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.accountOpening.CountriesListView;
import com.obledor.android.core.model.input.productSubscription.GetCountriesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;

import app.network.api.AppResources;

import core.CountriesModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Presenter to get Countries List
 */
@InjectViewState
public class CountriesListPresenter<T extends CountriesListView> extends BasePresenter<T> implements CountriesModel.CountriesListener {

    /**
     * Set by getCountriesList and read by both callbacks, so it must be set before the model
     * answers.
     */
    private Integer componentTag;
    private boolean sortAlphabetically;

    @Override
    public void onCountriesListSuccess(Response<ResponseCountriesList> response) {
        // Hides loading only when no other task under the same tag is still pending.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        if (response != null) {
            getViewState().onCountriesListSuccess(mapResponseToOutput(response.body()));
        } else {
            // A missing response reaches the view as a null output instead of a failure.
            getViewState().onCountriesListSuccess(null);
        }
    }

    @Override
    public void onCountriesListFailed(String requestId, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onCountriesListFailed(requestId, errorObj);
    }

    private GetCountriesOutput mapResponseToOutput(ResponseCountriesList responseCountriesList) {
        List<ResponseCountriesList.CoreCountry> result = responseCountriesList.getResult();

        // Sorts the response's own list in place with case-sensitive String.compareTo, so "Zambia"
        // comes before "albania" because 'Z' (90) is lower than 'a' (97).
        if (sortAlphabetically) {
            Collections.sort(result, new Comparator<ResponseCountriesList.CoreCountry>() {
                @Override
                public int compare(ResponseCountriesList.CoreCountry c1, ResponseCountriesList.CoreCountry c2) {
                    return c1.defaultName.compareTo(c2.defaultName);
                }
            });
        }

        // Copies error, status and headers from the response into the output along with the list.
        return new GetCountriesOutput(responseCountriesList.getError(), responseCountriesList.getStatus(),
                null, responseCountriesList.getHeaders(), result);
    }

    public void getCountriesList(GetCountriesInput countriesListInput) {
        if (countriesListInput == null) {
            // A null input is reported as a failure with code "5" and a localized message, without
            // showing loading or calling the model.
            ErrorObj error = new ErrorObj("5", null, AppResources.getContext().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCountriesListFailed(AppResources.getContext().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = countriesListInput.getComponentTag();
        sortAlphabetically = countriesListInput.getSortAlphabetically();

        CountriesModel countriesModel = new CountriesModel(this);
        // Shows loading only if no task is already pending for this tag, so it is not shown twice.
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();

        countriesModel.getCountries(countriesListInput);
    }
}
