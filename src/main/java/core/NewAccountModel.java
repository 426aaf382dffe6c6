/*
 * Fetches a new-account product and passes the outcome to a NewAccountCallback created around this
 * model. No request object is built, so the input contributes only its extra headers and its
 * component tag.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseGetNewAccount;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class NewAccountModel extends BaseModel {

    public final NewAccountListener listener;

    public NewAccountModel(NewAccountListener listener) {
        this.listener = listener;
    }

    public void getNewAccount(BaseInput getNewAccountInput) {
        final BaseModelInterface<ResponseGetNewAccount> baseModelInterface = new NewAccountCallback(this);
        HashMap<String, String> customExtraHeaders = mergeMaps(null, getNewAccountInput.getCustomExtraHeaders());

        NetworkService.getInstance().createWithCallback(customExtraHeaders, false, retrofit -> {
            // fetchNewAccountProduct takes no argument, so any extended properties set on the
            // input are not sent.
            Call<ResponseGetNewAccount> newAccount = retrofit.fetchNewAccountProduct();

            executeTask(getNewAccountInput.getComponentTag(), newAccount, baseModelInterface);
        });
    }

    public interface NewAccountListener {

        void onGetNewAccountSuccess(Response<ResponseGetNewAccount> responseObj);

        void onGetNewAccountError(String e, ErrorObj errorObj);

    }

}
