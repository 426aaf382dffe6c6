/*
 * Drives the filter's transaction-type load. It shows loading, asks a fresh
 * BulkOperationFilterModel for the types with itself as listener, then hides loading and forwards
 * the tagged result or error to the view. showLoading always comes first, and each reply path
 * calls hideLoading once, so every load is paired with exactly one hide.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;

import moxy.InjectViewState;

/**
 * Loads the transaction types of the pending-operations filter (custompendingTransactionTypes).
 */
@InjectViewState
public class BulkOperationFilterPresenter extends BasePresenter<BulkOperationTransactionTypeView> implements BulkOperationFilterModel.BulkOperationTransactionTypeListener {

    /**
     * componentTag travels through the model and returns unchanged in whichever callback fires, so
     * the view can route the reply.
     */
    public void getBulkOperationTransactionType(int componentTag, BaseInput input) {
        getViewState().showLoading();
        new BulkOperationFilterModel().getBulkOperationTransactionType(componentTag, input, this);
    }

    @Override
    public void onTransactionTypeSuccess(int componentTag, ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response) {
        // hideLoading goes out before the result, so the view has left its loading state when it
        // handles the reply.
        getViewState().hideLoading();
        getViewState().onGetBulkOperationTransactionTypeSuccess(componentTag, response);
    }

    @Override
    public void onTransactionTypeFailed(int componentTag, String message, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetBulkOperationTransactionTypeFailed(componentTag, message, errorObj);
    }
}
