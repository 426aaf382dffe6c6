/*
 * Defines the callbacks a screen receives when fetching the business-number list succeeds or
 * fails.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberListResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRABusinessNumberListView extends BaseView {

    void onGetListBusinessNumberSuccess(EBMKCRABusinessNumberListResponse response);

    /**
     * A failure reaches the view as a message together with an error object.
     */
    void onGetListBusinessNumberFailed(String message, ErrorObj error);

}
