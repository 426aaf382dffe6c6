/*
 * Callbacks for a screen listing an account's cheques. A success passes the ResponseAccountCheques
 * network response, and a failure passes a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

/**
 * Screen contract of the IssuedCheques requests; loading calls come from BaseView.
 */
public interface IssuedChequesView extends BaseView {

    void onGetAccountChequeListFailed(String message, ErrorObj errorObj);

    void onGetAccountChequeListSuccess(ResponseAccountCheques responseAccountCheques);
}
