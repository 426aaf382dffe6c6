/*
 * Checks a TransactionWorkflowModel's transactionId against the full transaction configuration
 * returned by the server. It reports one of three outcomes on the owner's
 * transactionConfigurationListener. A task failure passes through unchanged. A success is scanned
 * item by item and ends in either onTransactionIdAvailable or onTransactionIdNotAvailable, with
 * exactly one of them called per result.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Resolves whether the model's transactionId is present in the full transaction configuration
 * list.
 */
public final class TransactionIdAvailabilityCallback implements BaseModel.BaseModelInterface<ResponseAllTransactionConfiguration> {

    /**
     * Both transactionId and the listener are read from owner when the result arrives, not when
     * this callback is created.
     */
    public final TransactionWorkflowModel owner;

    public TransactionIdAvailabilityCallback(TransactionWorkflowModel owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFailed(String errorCode, ErrorObj errorCallback) {
        owner.transactionConfigurationListener.onTransactionConfigurationFailed(errorCode, errorCallback);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call, Response<ResponseAllTransactionConfiguration> response) {

        ResponseAllTransactionConfiguration body = response.body();


        // A missing body, result or item list is treated as "not available" rather than as a
        // failure, so onTransactionConfigurationFailed is used only for network or server errors.
        if (body == null || body.getResult() == null || body.getResult().getItems() == null) {
            owner.transactionConfigurationListener.onTransactionIdNotAvailable();
            return;
        }

        boolean transactionIdAvailable = false;

        // A linear scan over the items in server order. For ids 4 and 9 with a transactionId of 9,
        // the first item fails the test, the second matches, the loop stops and the available
        // callback runs. An empty list leaves the flag false.
        for (TransactionConfigurationItem item : body.getResult().getItems()) {
            // The ids are compared with ==, which is an identity check if they are boxed rather
            // than primitive.
            if (item.getContactTransactionID() == owner.transactionId) {
                transactionIdAvailable = true;
                // The first match is enough; duplicate ids do not change the outcome.
                break;
            }
        }

        if (transactionIdAvailable) {
            owner.transactionConfigurationListener.onTransactionIdAvailable();
        } else
            owner.transactionConfigurationListener.onTransactionIdNotAvailable();

    }
}
