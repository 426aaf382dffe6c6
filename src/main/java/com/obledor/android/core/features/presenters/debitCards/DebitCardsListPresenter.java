/*
 * Fetches the user's debit cards through DebitCardsModel and passes the outcome to a
 * DebitCardsListView. getDebitCards records the input's component tag, shows loading and starts
 * the request with this presenter as listener. The model then calls onGetDebitCardsSuccess or
 * onGetDebitCardsFailed, and each hides loading and forwards the result. The componentTag field is
 * the only state shared between a request and its callback, so a second request replaces the tag
 * that the first one's callback reads. Loading is shown or hidden only when
 * BaseModel.existPendingTasks returns false for that tag.
 */
package com.obledor.android.core.features.presenters.debitCards;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import core.DebitCardsModel;

import app.network.api.AppResources;

import moxy.InjectViewState;

import retrofit2.Response;

@InjectViewState
public class DebitCardsListPresenter<T extends DebitCardsListView> extends BasePresenter<T> implements DebitCardsModel.DebitCardsListener{

    private static final String TAG = "DebitCardsListPresenter";

    private Integer componentTag;

    /**
     * Drops the cached response stored under the debit cards endpoint path in NetworkService, for
     * use before getDebitCards when a cached list must not be reused.
     */
    public void cleanCacheDebitCards() {
        NetworkService.cleanResponseFromCache("private/cards/debitCards");
    }

    public void getDebitCards(BaseInput input) {

        // A null input fails at once through the view's failure callback with a locally built
        // error, and no model, tag or loading state is touched.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDebitCardsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        DebitCardsModel debitCardsModel = new DebitCardsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        debitCardsModel.getDebitCards(input);
    }


    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetDebitCardsFailed(message, errorObj);
    }

    @Override
    public void onGetDebitCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is passed on as a null body rather than dropped, so the view gets a
        // success callback in either case.
        if (response != null) {
            getViewState().onGetDebitCardsSuccess(response.body());
        } else {
            getViewState().onGetDebitCardsSuccess(null);
        }
    }
}
