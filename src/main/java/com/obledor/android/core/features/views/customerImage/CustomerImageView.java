/*
 * Declares the callbacks for a customer-image request: a failure with message text and an
 * ErrorObj, or a success carrying a ResponseBase64 response.
 */
package com.obledor.android.core.features.views.customerImage;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

/**
 * Screen contract of the CustomerImage requests; loading calls come from BaseView.
 */
public interface CustomerImageView extends BaseView {

    void onCustomerImageFailed(String error, ErrorObj errorObj);

    void onCustomerImageSuccess(ResponseBase64 responseBase64);
}
