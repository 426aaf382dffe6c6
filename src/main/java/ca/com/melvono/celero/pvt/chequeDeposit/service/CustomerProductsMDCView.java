/*
 * Views implementing this receive the account load through CustomerProductsMDCView$$State; the
 * loading calls are inherited.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.features.views.BaseView;

/**
 * Callbacks of the mobile deposit accounts request.
 */
public interface CustomerProductsMDCView extends BaseView {

    /**
     * productCollection may be null when the reply had no body.
     */
    void onGetCustomerProductsSuccess(CoreProductCollection productCollection);

    void onGetCustomerProductsFailed(String message, ErrorObj errorObj);
}
