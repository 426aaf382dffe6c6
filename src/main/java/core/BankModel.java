/*
 * Issues two open-banking lookups, the full bank list and a single bank, and routes each result to
 * a listener supplied at construction. Each request method builds a callback bound to this model,
 * builds the request body from its input and merges the input's extra headers. It then asks the
 * network service for a service instance. Only inside that callback is the Retrofit call created
 * and handed to executeTask with the input's component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.openBanking.GetBankInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;

import java.util.HashMap;

/**
 * Bank model.
 */
public final class BankModel extends BaseModel {
    /**
     * Each constructor sets exactly one of these two public, non-final fields, so the other stays
     * null unless a caller assigns it.
     */
    public GetBanksListener banksListener;
    public GetBankListener bankListener;

    /**
     * Listener initialization for get banks request.
     *
     * @param listener The listener
     */
    public BankModel(GetBanksListener listener) {
        this.banksListener = listener;
    }

    /**
     * Listener initialization for get bank request.
     *
     * @param listener The listener
     */
    public BankModel(GetBankListener listener) {
        this.bankListener = listener;
    }

    /**
     * Get banks.
     *
     * @param baseInput The base input
     */
    public void getBanks(BaseInput baseInput) {

        // The callback is built with this model, which is where the listener fields live.
        BaseModelInterface<ResponseGetBanks> callback = new GetBanksCallback(this);

        // The list request carries no filter, only the input's extended properties.
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        // No base map is given, so only the input's custom extra headers feed the header map.
        HashMap<String, String> headers = mergeMaps(null, baseInput.getCustomExtraHeaders());

        // Both lookups pass false to the service factory, and the call object is created only once
        // this lambda receives the service.
        NetworkService.getInstance().createWithCallback(headers, false, service -> {

            retrofit2.Call<ResponseGetBanks> call = service.fetchOpenBankingBanks(request);

            executeTask(baseInput.getComponentTag(), call, callback);
        });
    }

    /**
     * Get bank.
     *
     * @param getBankInput The get bank input
     */
    public void getBank(GetBankInput getBankInput) {

        BaseModelInterface<ResponseGetBank> callback = new GetBankCallback(this);

        // A single bank is identified by both its id and its name, each passed straight from the
        // input.
        RequestGetBank request = new RequestGetBank(getBankInput.getBankId(), getBankInput.getBankName());

        HashMap<String, String> headers = mergeMaps(null, getBankInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(headers, false, service -> {

            retrofit2.Call<ResponseGetBank> call = service.fetchOpenBankingBank(request);

            executeTask(getBankInput.getComponentTag(), call, callback);
        });
    }

    /**
     * The banks.
     *
     */
    public interface GetBanksListener {
        void onGetBanksSuccess(retrofit2.Response<ResponseGetBanks> response);

        void onGetBanksFailed(String message, ErrorObj error);
    }

    /**
     * The bank.
     *
     */
    public interface GetBankListener {
        void onGetBankSuccess(retrofit2.Response<ResponseGetBank> response);

        void onGetBankFailed(String message, ErrorObj error);
    }
}
