/*
 * Declares the callbacks a screen receives for four separate requests: cheque types, related
 * customers, branches and the cheque request itself. Each request has a failed and a success
 * callback. A failure carries a message string and an ErrorObj. A success carries the matching
 * response object, or a RequestChequesOutput for the cheque request.
 */
package com.obledor.android.core.features.views.cheques.requestCheques;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.output.transactions.RequestChequesOutput;

/**
 * Screen contract of the RequestCheques requests; loading calls come from BaseView.
 */
public interface RequestChequesView extends BaseView {

    /**
     * All four failure callbacks have this same message-plus-ErrorObj shape, so a screen can route
     * them through one shared error handler.
     */
    void onGetChequeTypesFailed(String message, ErrorObj errorObj);

    void onGetChequeTypesSuccess(ResponseChequeTypes responseChequeTypes);

    void onGetRelatedCustomersFailed(String message, ErrorObj errorObj);

    void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers);

    void onBranchesFailed(String message, ErrorObj errorObj);

    void onBranchesSuccess(ResponseBranches responseBranches);

    void onRequestChequesFailed(String message, ErrorObj errorObj);

    void onRequestChequesSuccess(RequestChequesOutput requestChequesOutput);
}
