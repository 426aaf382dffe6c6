/*
 * Declares the callbacks a screen receives when deleting a business number succeeds or fails.
 */
package com.obledor.android.addons.crapayments.views.businessNumber;

import com.obledor.android.addons.crapayments.response.businessNumber.EBMKCRABusinessNumberDeleteResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface CRADeleteBusinessNumberView extends BaseView {

    void onDeleteBusinessNumberSuccess(EBMKCRABusinessNumberDeleteResponse response);

    /**
     * The view receives the failure as a message string together with an error object.
     */
    void onDeleteBusinessNumberFailed(String message, ErrorObj error);

}
