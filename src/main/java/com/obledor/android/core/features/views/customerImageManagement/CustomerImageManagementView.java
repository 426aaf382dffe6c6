/*
 * Declares the callbacks for two customer-image requests. Fetching ends in a ResponseBase64 or in
 * a message with an ErrorObj, and updating ends in a ResponseGeneric or in a message with an
 * ErrorObj.
 */
package com.obledor.android.core.features.views.customerImageManagement;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

/**
 * Screen contract of the CustomerImageManagement requests; loading calls come from BaseView.
 */
public interface CustomerImageManagementView extends BaseView {

    void onCustomerImageFailed(String message, ErrorObj errorObj);

    void onCustomerImageSuccess(ResponseBase64 result);

    void onUpdateCustomerImageFailed(String message, ErrorObj errorObj);

    void onUpdateCustomerImageSuccess(ResponseGeneric result);
}
