/*
 * Fetches the user's debit cards. getDebitCards wraps the input's extended properties in an
 * otherwise empty request and merges the input's custom headers. It runs the fetch through
 * executeTask once NetworkService supplies an API interface, with a DebitCardsCallback that is
 * handed this model.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import retrofit2.Response;

public final class DebitCardsModel extends BaseModel {

    /**
     * Final and set once by the only constructor, so it is non-null unless null was passed in.
     */
    public final DebitCardsListener debitCardsListener;

    public DebitCardsModel(DebitCardsListener debitCardsListener) {
        this.debitCardsListener = debitCardsListener;
    }

    public final void getDebitCards(BaseInput input) {
        BaseModelInterface<ResponseGenericCards> modelInterface = new DebitCardsCallback(this);
        // The request carries nothing but the extended properties, so no other value from the
        // input reaches the endpoint.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchDebitCards(request), modelInterface));
    }

    /**
     * Success delivers the retrofit Response of the cards call; failure delivers a message and an
     * ErrorObj.
     */
    public interface DebitCardsListener {

        void onGetDebitCardsSuccess(Response<ResponseGenericCards> resultResponse);

        void onGetDebitCardsFailed(String message, ErrorObj errorObj);

    }


}
