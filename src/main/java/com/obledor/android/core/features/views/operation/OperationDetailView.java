/*
 * Declares the callbacks for two requests about one operation, its details and its related
 * operations. The details success passes a ResponseOperationDetail, and the related-operations
 * success passes a RelatedOperationsOutput.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;

/**
 * Screen contract of the OperationDetail requests; loading calls come from BaseView.
 */
public interface OperationDetailView extends BaseView {

    void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetRelatedOperationsFailed(String errorMessage, ErrorObj errorObj);

    void onGetOperationDetailsSuccess(ResponseOperationDetail operation);

    void onGetRelatedOperationsSuccess(RelatedOperationsOutput data);
}
