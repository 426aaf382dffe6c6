/*
 * Fetches the list of prepaid cards for a view. getPrepaidCards rejects a null input, stores the
 * component tag and shows loading unless tasks are already pending for that tag. It then asks a
 * new PrepaidCardsModel, with this presenter as listener, to load the cards. The model answers
 * through the success or failure callback. Each callback hides loading under the same pending-task
 * check and forwards the body or the error to the view.
 */
package com.obledor.android.core.features.presenters.prepaidCards;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import core.PrepaidCardsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class PrepaidCardsListPresenter<T extends PrepaidCardsListView> extends BasePresenter<T> implements PrepaidCardsModel.PrepaidCardsListener {

    private static final String TAG = "PrepaidCardsListPresenter";
    /**
     * Tag of the latest getPrepaidCards call. Both callbacks read it, so a second call made before
     * the first returns makes both answers check the newer tag.
     */
    private Integer componentTag;

    public void getPrepaidCards(BaseInput input){
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPrepaidCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        PrepaidCardsModel prepaidCardsModel = new PrepaidCardsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
        prepaidCardsModel.getPrepaidCards(input);
    }

    @Override
    public void onGetPrepaidCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();

        // A null response is passed on as a null body rather than dropped, so the view always gets
        // exactly one success call.
        if (response != null) {
            getViewState().onGetPrepaidCardsSuccess(response.body());
        }
        else {
            getViewState().onGetPrepaidCardsSuccess(null);
        }
    }

    @Override
    public void onGetPrepaidCardsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onGetPrepaidCardsFailed(message, errorObj);
    }

    /**
     * Clears the cached entry for the prepaid cards endpoint path through NetworkService.
     */
    public void cleanCachePrepaidCards(){
        NetworkService.cleanResponseFromCache("private/cards/prepaidCards");
    }
}
