/*
 * Declares the two outcomes a screen gets from the ProductFlowDefinition request: a failure with a
 * message and an ErrorObj, or a success with a ProductFlowDefinitionOutput.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;

/**
 * Screen contract of the ProductFlowDefinition requests; loading calls come from BaseView.
 */
public interface ProductFlowDefinitionView extends BaseView {

    void onProductFlowDefinitionFailed(String message, ErrorObj errorObj);

    void onProductFlowDefinitionSuccess(ProductFlowDefinitionOutput productFlowDefinitionOutput);
}
