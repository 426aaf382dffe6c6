/*
 * Declares the two callbacks a screen receives after requesting bulk-operation transaction types:
 * one with the typed response, one with a message and error object, both carrying the componentTag
 * integer.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import ca.com.melvono.celero.customNetwork.ResponseObjectResult;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;

public interface BulkOperationTransactionTypeView extends BaseView {
    void onGetBulkOperationTransactionTypeSuccess(int componentTag, ResponseObjectResult<ResponseTransactionTypes.ResponseTransactionTypesResult> response);

    void onGetBulkOperationTransactionTypeFailed(int componentTag, String message, ErrorObj errorObj);
}
