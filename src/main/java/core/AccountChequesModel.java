/*
 * Fetches a page of issued cheques for one account and hands the result to one listener.
 * getIssuedCheques copies the input's paging, account number and date range into a request and
 * merges the input's extra headers. Once NetworkService supplies a client, it runs the call
 * through executeTask with this model as the callback, so the onTaskSuccess and onTaskFailed
 * overrides below receive the outcome and forward it unchanged to the listener fixed at
 * construction.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cheques.IssuedChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountChequesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseAccountCheques> {

    /**
     * Fixed at construction; both callback overrides call it directly with whatever executeTask
     * reports.
     */
    public final AccountChequesListener listener;

    public AccountChequesModel(AccountChequesListener listener) {
        this.listener = listener;
    }

    public void getIssuedCheques(IssuedChequesInput issuedChequesInput) {
        // Arguments follow the RequestIssuedCheques constructor order: extended properties, page
        // size, page index, account number, then the date range, so page size comes before page
        // index here.
        RequestIssuedCheques requestIssuedCheques = new RequestIssuedCheques(
                issuedChequesInput.getExtendedProperties(),
                issuedChequesInput.getPageSize(),
                issuedChequesInput.getPageIndex(),
                issuedChequesInput.getAccountNumber(),
                issuedChequesInput.getDateFrom(),
                issuedChequesInput.getDateTo()
        );
        // Passes null as the base map together with the input's own custom headers.
        HashMap<String, String> customExtraHeaders = mergeMaps(null, issuedChequesInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, true, retrofit -> {
            Call<ResponseAccountCheques> issuedCheques = retrofit.fetchAccountCheques(requestIssuedCheques);

            executeTask(issuedChequesInput.getComponentTag(), issuedCheques, this);
        });
    }

    @Override
    public void onTaskFailed(String errMess, ErrorObj errorObj) {
        listener.onGetAccountChequeListFailed(errMess, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccountCheques> call, Response<ResponseAccountCheques> response) {
        listener.onGetAccountChequeListSuccess(response);
    }

    public interface AccountChequesListener {

        void onGetAccountChequeListSuccess(Response<ResponseAccountCheques> response);

        void onGetAccountChequeListFailed(String errMess, ErrorObj errorObj);

    }
}
