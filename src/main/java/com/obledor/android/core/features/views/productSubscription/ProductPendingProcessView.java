/*
 * Declares the outcomes of the ProductPendingProcess request: a failure with a message and an
 * ErrorObj, or a success with a list output.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

/**
 * Screen contract of the ProductPendingProcess requests; loading calls come from BaseView.
 */
public interface ProductPendingProcessView extends BaseView {

    void onProductPendingProcessFailed(String message, ErrorObj errorObj);

    /**
     * The success type, ProductPendingProcessesListOutput, is named differently from the callback.
     */
    void onProductPendingProcessSuccess(ProductPendingProcessesListOutput productPendingProcessesListOutput);
}
