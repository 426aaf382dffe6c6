/*
 * Declares how a screen listing savings accounts learns the outcome of its request: a message and
 * error object on failure, or a ResponseGenericAccounts on success.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

/**
 * Screen contract of the SavingsAccountsList requests; loading calls come from BaseView.
 */
public interface SavingsAccountsListView extends BaseView {

    void onGetSavingsAccountsFailed(String message, ErrorObj error);

    void onGetSavingsAccountsSuccess(ResponseGenericAccounts productsObject);
}
