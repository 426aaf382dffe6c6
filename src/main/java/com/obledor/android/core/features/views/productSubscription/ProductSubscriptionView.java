/*
 * Declares the callbacks a product subscription screen receives for five requests: fetching a new
 * account, and aborting, creating, executing or resuming a product. Each request has a failure
 * callback that takes a message and an ErrorObj, and a success callback that takes that request's
 * output object.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetNewAccountOutput;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

/**
 * Screen contract of the ProductSubscription requests; loading calls come from BaseView.
 */
public interface ProductSubscriptionView extends BaseView {

    void onGetNewAccountFailed(String message, ErrorObj errorObj);

    void onGetNewAccountSuccess(GetNewAccountOutput getNewAccountOutput);

    void onProductAbortFailed(String message, ErrorObj errorObj);

    void onProductAbortSuccess(ProductAbortOutput returnObject);

    void onProductCreateFailed(String message, ErrorObj errorObj);

    void onProductCreateSuccess(ProductCreateOutput returnObject);

    void onProductExecuteFailed(String message, ErrorObj errorObj);

    void onProductExecuteSuccess(ProductExecuteOutput returnObject);

    void onProductResumeFailed(String message, ErrorObj errorObj);

    /**
     * Resume success carries ProductCreateOutput, the same type that create success receives,
     * rather than a resume-specific output.
     */
    void onProductResumeSuccess(ProductCreateOutput returnObject);
}
