/*
 * Declares the callbacks for loading one current account's details: a failure with a message and
 * ErrorObj, or a success with the ResponseCurrentAccountDetails.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

/**
 * Screen contract of the CurrentAccountsDetails requests; loading calls come from BaseView.
 */
public interface CurrentAccountsDetailsView extends BaseView {

    void onGetCurrentAccountDetailsFailed(String message, ErrorObj error);

    void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails currentAccountDetails);
}
