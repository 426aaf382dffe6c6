/*
 * Declares the callbacks a screen gets back from four operation requests: last operations, a
 * filtered operations list, one operation's details and an inbound status. Each request has a
 * failure callback, which takes a cause text and an ErrorObj. Each also has a success callback,
 * which takes the matching response object. Showing and hiding loading come from BaseView.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

/**
 * Screen contract of the OperationHistoric requests; loading calls come from BaseView.
 */
public interface OperationHistoricView extends BaseView {

    void onGetLastOperationsFailed(String failCause, ErrorObj errorObj);

    void onGetOperationsFilterFailed(String failCause, ErrorObj errorObj);

    void onGetOperationDetailsFailed(String failCause, ErrorObj errorObj);

    void onGetOperationStatusInFailed(String failCause, ErrorObj errorObj);

    void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations);

    void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList);

    void onGetOperationDetailsSuccess(ResponseOperationDetail body);

    void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn);
}
