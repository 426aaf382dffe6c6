/*
 * Declares the outcomes of the ProductGetDocument request: a failure passes a message with an
 * ErrorObj, and a success passes a ProductGetDocumentOutput.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

/**
 * Screen contract of the ProductGetDocument requests; loading calls come from BaseView.
 */
public interface ProductGetDocumentView extends BaseView {

    void onProductGetDocumentFailed(String message, ErrorObj errorObj);

    void onProductGetDocumentSuccess(ProductGetDocumentOutput productGetDocumentOutput);
}
