/*
 * Loads two parameter lists used for transfers: categories and periodicities. Each getter stores a
 * new callback in its field and wraps the input's extended properties in an otherwise empty
 * request. It merges the input's custom headers and runs its endpoint through executeTask inside
 * the NetworkService callback. The constructor used sets one of the two listeners, and the other
 * stays null.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import java.util.HashMap;

import retrofit2.Response;

public final class TransferParametersModel extends BaseModel {

    /**
     * Set only by the constructor that takes a TransferCategoriesListener.
     */
    public TransferCategoriesListener transferCategoriesListener;
    /**
     * Set only by the constructor that takes a TransferPeriodicitiesListener.
     */
    public TransferPeriodicitiesListener transferPeriodicitiesListener;
    /**
     * Replaced on each getTransferPeriodicities call; the lambda reads the field when it runs.
     */
    public TransferPeriodicitiesCallback transferPeriodicitiesCallback;
    /**
     * Replaced on each getTransferCategories call; the lambda reads the field when it runs.
     */
    public TransferCategoriesCallback transferCategoriesCallback;

    public TransferParametersModel(TransferCategoriesListener transferCategoriesListener) {
        this.transferCategoriesListener = transferCategoriesListener;
    }

    public TransferParametersModel(TransferPeriodicitiesListener transferPeriodicitiesListener) {
        this.transferPeriodicitiesListener = transferPeriodicitiesListener;
    }

    public final void getTransferCategories(BaseInput input) {
        transferCategoriesCallback = new TransferCategoriesCallback(this);
        // Only the extended properties are sent, so the input does not narrow down the categories
        // returned.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchTransferCategories(request), transferCategoriesCallback));
    }

    /**
     * Follows the same steps as getTransferCategories, with a different endpoint and callback.
     */
    public final void getTransferPeriodicities(BaseInput input) {
        transferPeriodicitiesCallback = new TransferPeriodicitiesCallback(this);
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService.getInstance().createWithCallback(mergedHeaders, true, networkAPIInterface ->
                executeTask(input.getComponentTag(), networkAPIInterface.fetchTransferPeriodicities(request), transferPeriodicitiesCallback));
    }

    /**
     * Success receives the generic parameter response for categories; failure receives a message
     * and an ErrorObj.
     */
    public interface TransferCategoriesListener {

        void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> resultResponse);

        void onGetTransferCategoriesFailed(String message, ErrorObj errorObj);

    }

    /**
     * Uses the same ResponseGenericParameter type as categories, so code that reads it can serve
     * both lists.
     */
    public interface TransferPeriodicitiesListener {

        void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> resultResponse);

        void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj);

    }


}
