/*
 * Declares the direct-deposit screen's callbacks: onCRADirectDepositSuccess with a response, or
 * onCRADirectDepositFailed with a message and an ErrorObj.
 */
package com.obledor.android.addons.crapayments.views.craPayments;

import com.obledor.android.addons.crapayments.response.craPayments.EBMKCRADirectDepositResponse;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface EBMKCRADirectDepositView extends BaseView {

    void onCRADirectDepositSuccess(EBMKCRADirectDepositResponse response);

    void onCRADirectDepositFailed(String message, ErrorObj error);

}
