/*
 * Declares the callbacks a screen gets from the document requests: one failure and one success
 * callback for fetching a product document, and another pair for deleting one.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

/**
 * Screen contract of the ProductDocument requests; loading calls come from BaseView.
 */
public interface ProductDocumentView extends BaseView {

    void onProductDocumentFailed(String message, ErrorObj errorObj);

    void onProductDocumentSuccess(ProductDocumentOutput productDocumentOutput);

    /**
     * Delete success carries the same ProductDocumentOutput type as fetch success.
     */
    void onDeleteProductDocumentFailed(String message, ErrorObj errorObj);

    void onDeleteProductDocumentSuccess(ProductDocumentOutput productDocumentOutput);
}
