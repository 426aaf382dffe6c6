/*
 * Declares the two outcomes a related customers screen receives: a failure with a message and an
 * ErrorObj, or a success with the ResponseRelatedCustomers response.
 */
package com.obledor.android.core.features.views.relatedCustomers;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

/**
 * Screen contract of the RelatedCustomers requests; loading calls come from BaseView.
 */
public interface RelatedCustomersView extends BaseView {

    void onGetRelatedCustomersFailed(String message, ErrorObj errorObj);

    void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers);
}
