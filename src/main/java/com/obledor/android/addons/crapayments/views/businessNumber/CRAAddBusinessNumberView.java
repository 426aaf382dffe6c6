/*
 * Declares the callbacks a screen receives when adding a business number succeeds or fails.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberAddResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRAAddBusinessNumberView extends BaseView {

    void onAddBusinessNumberSuccess(EBMKCRABusinessNumberAddResponse response);

    /**
     * The message and the error object arrive together in one call.
     */
    void onAddBusinessNumberFailed(String message, ErrorObj error);
}
