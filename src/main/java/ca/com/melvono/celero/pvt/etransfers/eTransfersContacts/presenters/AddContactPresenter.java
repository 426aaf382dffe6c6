/*
 * Runs the add-contact request for the screen. Each entry point builds a new AddContactModel with
 * this presenter as its listener, shows loading unless tasks for the interaction are already
 * pending, and hands the request to the model. The two entry points differ only in the extra
 * headers: one builds them from a login user and an encrypted password, the other passes null. The
 * model reports back through the two listener callbacks, which forward the outcome to the view
 * state.
 */
package ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.presenters;

import ca.com.melvono.celero.customNetwork.ResponseObjectResultCredentials;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactModel;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.models.AddContactRequest;
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.view.AddContactView;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.security.FetchSecretTask;

import moxy.InjectViewState;

@InjectViewState
public class AddContactPresenter extends BasePresenter<AddContactView>
        implements AddContactModel.AddContactModelListener {

    /**
     * Replaced on every request, so only the model from the latest call stays referenced here.
     */
    private AddContactModel addContactModel;

    public void addETransferContactWithCredentials(
            final int interactionID,
            final String loginUser,
            final String password,
            AddContactRequest addContactRequest,
            boolean isPostAuthentication
    ) {
        addContactModel = new AddContactModel(this);
        // The password is encrypted and trimmed before it goes into the extra headers alongside
        // the login user.
        final String encryptedPassword = FetchSecretTask.encryptPasswordInteractionID(password)
                .trim();
        // If tasks for the same interaction are still pending, loading is not shown a second time.
        boolean pendingTasks = BaseModel.existPendingTasks(interactionID);
        if (!pendingTasks) {
            getViewState().showLoading();
        }
        addContactModel.addETransferContact(
                interactionID,
                MobileCredentialsUtils.getExtraHeaders(
                        loginUser,
                        encryptedPassword
                ),
                addContactRequest,
                isPostAuthentication
        );
    }

    public void addETransferContactWithoutCredentials(
            final int interactionID,
            AddContactRequest addContactRequest,
            boolean isPostAuthentication
    ) {
        addContactModel = new AddContactModel(this);
        boolean pendingTasks = BaseModel.existPendingTasks(interactionID);

        if (!pendingTasks) {
            getViewState().showLoading();
        }

        addContactModel.addETransferContact(
                interactionID,
                null,
                addContactRequest,
                isPostAuthentication
        );
    }

    @Override
    public void onAddETransferContactSuccess(ResponseObjectResultCredentials deleteContactResponse) {
        getViewState().onAddETransferContactSuccess(deleteContactResponse);
    }

    @Override
    public void onAddETransferContactFailed(String message, ErrorObj error) {
        // Loading is hidden before the failure is passed on to the view.
        getViewState().hideLoading();
        getViewState().onAddETransferContactFailed(message, error);
    }
}
