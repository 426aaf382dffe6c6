/*
 * Drives the credential lookup for a UserCredentialView. It starts a UserCredentialModel request
 * and acts as that model's listener. It forwards each outcome to the view state and shows or hides
 * loading depending on the pending tasks for the component tag.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.otp;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.InjectViewState;

@InjectViewState
public class UserCredentialPresenter extends BasePresenter<UserCredentialView> implements UserCredentialModel.ContactsUserListener {

    /**
     * Loading is shown only if no task is pending for componentTag at this point, which is before
     * the request below starts. A new model is built on each call, with this presenter as its
     * listener.
     */
    public void getCredentialsUser(int componentTag){
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        UserCredentialModel userCredentialModel = new UserCredentialModel();
        userCredentialModel.getUserContacts(componentTag, this);
    }

    @Override
    public void onReceiveCredentialsSuccess(int componentTag, UserCredentialResponse userCredentialResponse) {
        // The result reaches the view before the pending-task check, so hideLoading comes after
        // the view has the credentials.
        getViewState().onUserCredentialSuccess(userCredentialResponse);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void onReceiveCredentialsFailed(int componentTag, String error, ErrorObj errorObj) {
        getViewState().onUserCredentialFailed(error, errorObj);
        if (!BaseModel.existPendingTasks(componentTag)) {

            getViewState().hideLoading();
        }
    }
}
