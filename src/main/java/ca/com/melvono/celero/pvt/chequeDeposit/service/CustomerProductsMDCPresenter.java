/*
 * Loads the deposit accounts. It shows loading, calls ChequeDepositMDCModel.getMDCAccounts with
 * itself as listener, then hides loading and hands the view either the collection or the error.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.service;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

/**
 * Loads the accounts a cheque may be deposited to (getMDCAccounts).
 */
@InjectViewState
public class CustomerProductsMDCPresenter extends BasePresenter<CustomerProductsMDCView> implements ChequeDepositMDCModel.CustomerProductsMDCListener {

    /**
     * Fixed task id for the accounts call, different from the ids of the pre-process and confirm
     * calls.
     */
    private static final int TASK_ID = 43;

    public void getCustomerProductsMDC() {
        getViewState().showLoading();
        new ChequeDepositMDCModel().getMDCAccounts(TASK_ID, this);
    }

    @Override
    public void onGetCustomerProductsMDCSuccess(CoreProductCollection result) {
        getViewState().hideLoading();
        getViewState().onGetCustomerProductsSuccess(result);
    }

    @Override
    public void onGetCustomerProductsMDCFailed(String error, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetCustomerProductsFailed(error, errorObj);
    }
}
