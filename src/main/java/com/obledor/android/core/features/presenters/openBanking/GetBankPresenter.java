/*
 * Fetches either one bank or the full bank list through BankModel and forwards the outcome to the
 * view. Each public request checks its input, stores the input's component tag, shows loading
 * unless BaseModel reports pending tasks for that tag, then starts the model call with this
 * presenter as listener. The model later calls one of the four listener methods. Each of them
 * hides loading under the same tag check and turns the Retrofit response or error into what the
 * view receives. Both request kinds share the single componentTag field, so every callback checks
 * whichever tag was stored last.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.GetBankView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.openBanking.GetBankInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;

import core.BankModel;

import app.network.api.AppResources;

import retrofit2.Response;

public class GetBankPresenter<T extends GetBankView> extends BasePresenter<T> implements BankModel.GetBanksListener, BankModel.GetBankListener {

    /**
     * Boxed tag of the most recent request. It is set by each request before the model call and
     * read by every callback.
     */
    private Integer componentTag;

    /**
     * Reports invalid input straight to the view's single-bank failure callback, without touching
     * the model or the loading indicator. The same localized string serves as both the message and
     * the ErrorObj text.
     */
    private void invalidPresenterInputErrorOnGetBank() {

        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetBankFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    private void invalidPresenterInputErrorOnGetBanks() {

        ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetBanksFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void getBank(GetBankInput input) {

        // Rejects a null input, a null bank id, or a null or empty bank name. For example, an
        // input with bankName "" ends here and no request is sent.
        if(input == null || input.getBankId() == null || input.getBankName() == null || input.getBankName().isEmpty()){
            invalidPresenterInputErrorOnGetBank();
            return;
        }

        componentTag = input.getComponentTag();

        // The presenter implements both listener interfaces, so the cast chooses which role the
        // model is given.
        BankModel bankModel = new BankModel((BankModel.GetBankListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        bankModel.getBank(input);
    }

    public void getBanks(BaseInput input) {

        // Only a null input is rejected here; unlike getBank, no field of the input is checked.
        if(input == null){
            invalidPresenterInputErrorOnGetBanks();
            return;
        }

        componentTag = input.getComponentTag();

        BankModel bankModel = new BankModel((BankModel.GetBanksListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        bankModel.getBanks(input);
    }

    @Override
    public void onGetBankFailed(String message, ErrorObj error) {
        // Uses the same tag check as when loading was shown, then passes the message and error
        // through unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBankFailed(message, error);
    }

    @Override
    public void onGetBankSuccess(Response<ResponseGetBank> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The output is built only when the body and its result both exist. An empty body, or a
        // body whose result is null, gives the view a null output, so onGetBankSuccess must accept
        // null. Error, status and headers come from the body; extended properties and the source
        // bank come from its result.
        GetBankOutput output = (response.body() != null && response.body().getResult()  != null) ? new GetBankOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getSourceBank()) : null;
        getViewState().onGetBankSuccess(output);
    }

    @Override
    public void onGetBanksFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBanksFailed(message, error);
    }

    @Override
    public void onGetBanksSuccess(Response<ResponseGetBanks> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Same mapping as the single-bank case, except that the result's source bank list is
        // passed. A null body or result yields a null output.
        GetBanksOutput output = (response.body() != null && response.body().getResult()  != null) ? new GetBanksOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), response.body().getResult().getSourceBanks()) : null;
        getViewState().onGetBanksSuccess(output);
    }
}
