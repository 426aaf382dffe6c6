/*
 * Declares the callbacks for loading the current accounts list: a failure with a message and
 * ErrorObj, or a success with the ResponseGenericAccounts.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

/**
 * Screen contract of the CurrentAccountsList requests; loading calls come from BaseView.
 */
public interface CurrentAccountsListView extends BaseView {

    void onGetCurrentAccountsFailed(String message, ErrorObj errorObj);

    void onGetCurrentAccountsSuccess(ResponseGenericAccounts responseCurrentAccountList);
}
