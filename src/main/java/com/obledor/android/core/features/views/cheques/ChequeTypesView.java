/*
 * Callbacks for a screen that loads cheque types. The screen receives either the
 * ResponseChequeTypes from the network layer or a failure message with its ErrorObj.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

/**
 * Screen contract of the ChequeTypes requests; loading calls come from BaseView.
 */
public interface ChequeTypesView extends BaseView {

    void onGetChequeTypesFailed(String message, ErrorObj errorObj);

    void onGetChequeTypesSuccess(ResponseChequeTypes responseChequeTypes);
}
