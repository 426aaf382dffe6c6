/*
 * Lists the callbacks a screen gets when loading business-number history succeeds or fails.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberHistoryResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRABusinessNumberHistoryView extends BaseView {

    void onGetBusinessNumberHistorySuccess(EBMKCRABusinessNumberHistoryResponse response);

    /**
     * The view receives both a message string and an error object for one failure.
     */
    void onGetBusinessNumberHistoryFailed(String message, ErrorObj error);

}
