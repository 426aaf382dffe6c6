/*
 * Drives the add-auto-deposit screen. Each request method shows loading, creates a new
 * AddAutoDepositModel, registers this presenter as its listener and starts the request. The
 * listener methods hide loading and then pass the result or the error to the view state. One
 * request method builds extra headers from a username and password, and the other sends null
 * headers.
 */
package ca.com.melvono.celero.pvt.etransfers.autoDeposit.add;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class AddAutoDepositPresenter extends BasePresenter<AddAutoDepositView> implements AddAutoDepositModel.AddAutoDepositResponseInterface {

    public void addAutoDeposit(Integer requestCode, String username, String password, RequestAddAutoDeposit request) {
        getViewState().showLoading();
        AddAutoDepositModel addAutoDepositModel = new AddAutoDepositModel();
        // The listener has to be registered before addAutoDeposit runs, because the model calls it
        // without a null check when the response arrives.
        addAutoDepositModel.setAddAutoDepositResponseInterface(this);
        addAutoDepositModel.addAutoDeposit(request, MobileCredentialsUtils.getExtraHeaders(username, password), requestCode);
    }

    /**
     * Add autodeposit without username & password
     */
    public void addAutoDepositWithoutCredentials(Integer requestCode, RequestAddAutoDeposit request) {
        getViewState().showLoading();
        AddAutoDepositModel addAutoDepositModel = new AddAutoDepositModel();
        addAutoDepositModel.setAddAutoDepositResponseInterface(this);
        // Passing null headers is the only difference from addAutoDeposit above; the request code
        // and the listener are handled the same way.
        addAutoDepositModel.addAutoDeposit(request, null, requestCode);
    }

    @Override
    public void onAddAutoDepositFailed(String errorMessage, ErrorObj erroObj) {
        // Calling hideLoading before the result queues the two commands in that order, so a view
        // that attaches late also stops loading before it shows the error.
        getViewState().hideLoading();
        getViewState().onAddAutoDepositFailed(errorMessage, erroObj);
    }

    @Override
    public void onAddAutoDepositSuccess(ResponseObjectResultDefault responseObjectResultDefault) {
        getViewState().hideLoading();
        getViewState().onAddAutoDepositSuccess(responseObjectResultDefault);
    }
}
