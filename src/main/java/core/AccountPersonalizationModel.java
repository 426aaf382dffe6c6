/*
 * Sends an account personalization update and reports its outcome. requestAccountPersonalization
 * builds the request body from the session's customer id and the input's account fields and
 * ordering lists. It then merges the input's extra headers and asks NetworkService for an API
 * instance. Once the API instance arrives, the call runs through BaseModel.executeTask with this
 * object as the callback. The onTaskSuccess and onTaskFailed methods forward the outcome to
 * listener.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.accountPersonalization.AccountPersonalizationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currentAccounts.RequestAccountPersonalization;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseAccountPersonalization;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountPersonalizationModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseAccountPersonalization> {

    /**
     * Receives both outcomes of the request; it is set once in the constructor and read when the
     * task answers.
     */
    public final AccountPersonalizationCallback listener;

    public interface AccountPersonalizationCallback {
        void onAccountPersonalizationSuccess(Response<ResponseAccountPersonalization> out);

        void onAccountPersonalizationFailed(String errorMessage, ErrorObj errorObj);
    }

    public AccountPersonalizationModel(AccountPersonalizationCallback listener) {
        this.listener = listener;
    }

    public final void requestAccountPersonalization(AccountPersonalizationInput accountPersonalizationInput) {
        // The customer id comes from the SessionInformation singleton, not from the input, so a
        // session must exist before this is called. The arguments are positional and must follow
        // the RequestAccountPersonalization constructor's order.
        final RequestAccountPersonalization requestAccountPersonalization = new RequestAccountPersonalization(SessionInformation.getSingleton().getCustomerId(), accountPersonalizationInput.getAccountNumber(), accountPersonalizationInput.isVisible(), accountPersonalizationInput.isDefault(), accountPersonalizationInput.getAccountName(), accountPersonalizationInput.getAccountsOrder(), accountPersonalizationInput.getDebitCardsOrder(), accountPersonalizationInput.getCreditCardsOrder(), accountPersonalizationInput.getPrePaidCardsOrder(), accountPersonalizationInput.getTermsDepositsOrder(), accountPersonalizationInput.getLoansOrder(), accountPersonalizationInput.getExtendedProperties());

        // No base header map is given, because the first argument to mergeMaps is null, so only
        // the input's custom extra headers are passed on.
        HashMap<String, String> mergedHeaderParameters = mergeMaps(null, accountPersonalizationInput.getCustomExtraHeaders());
        // The request is declared final so the lambda can capture it, and the call is built only
        // inside the lambda, once NetworkService hands back an API instance.
        NetworkService.getInstance().createWithCallback(mergedHeaderParameters, false, api -> {
            Call<ResponseAccountPersonalization> call = api.fetchAccountPersonalization(requestAccountPersonalization);
            // The input's component tag goes to executeTask with the call, and this model receives
            // the outcome through its own onTaskSuccess and onTaskFailed.
            executeTask(accountPersonalizationInput.getComponentTag(), call, this);
        });
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccountPersonalization> call, Response<ResponseAccountPersonalization> out) {
        listener.onAccountPersonalizationSuccess(out);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onAccountPersonalizationFailed(errorMessage, errorObj);
    }
}
