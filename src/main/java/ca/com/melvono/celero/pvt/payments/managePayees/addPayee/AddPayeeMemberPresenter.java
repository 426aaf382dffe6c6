/*
 * Runs the add-payee request for AddPayeeManager. Each execute call shows loading, builds a fresh
 * AddPayeeMemberModel with this presenter as listener, and starts the request. The model's
 * callbacks hide loading first and then pass the result or error on. All of these calls go through
 * Moxy's view state, so they reach the attached AddPayeeMemberView.
 */
package ca.com.melvono.celero.pvt.payments.managePayees.addPayee;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class AddPayeeMemberPresenter extends BasePresenter<AddPayeeMemberView> implements AddPayeeMemberModel.AddPayeeMemberModelResponse {

    public void executeAddPayeeMember(int tag, PayeeObject payee) {
        getViewState().showLoading();
        AddPayeeMemberModel model = new AddPayeeMemberModel(this);
        model.executeAddPayeeMember(tag, payee);
    }

    /**
     * The model encrypts this value itself before it goes into the request headers.
     */
    public void executeAddPayeeMember(int tag, String username, String encryptedEnteredPass, PayeeObject payeeObject) {
        getViewState().showLoading();
        AddPayeeMemberModel model = new AddPayeeMemberModel(this);
        model.executeAddPayeeMember(tag, username, encryptedEnteredPass, payeeObject);
    }

    @Override
    public void onAddPayeeMemberSuccess(ResponseObjectResultCredentials result) {
        getViewState().hideLoading();
        getViewState().onAddPayeeMemberSuccess(result);
    }

    @Override
    public void onAddPayeeMemberFailed(String currentRequestId, ErrorObj error) {
        getViewState().hideLoading();
        getViewState().onAddPayeeMemberFailed(currentRequestId, error);
    }
}
